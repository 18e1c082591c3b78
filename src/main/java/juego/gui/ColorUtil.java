/*
 * Maps each game color of juego.modelo.Color to the AWT color used to paint backgrounds of board
 * cells and status-bar buttons.
 */
package juego.gui;

import java.awt.Color;

public class ColorUtil {

    private ColorUtil() {

    }

    @SuppressWarnings("incomplete-switch")
	public static Color traducirColorFondo(juego.modelo.Color color) {
        switch (color) {
            case AMARILLO:
                return Color.YELLOW;
            case AZUL:
                // The RGB triple is converted to hue, saturation and brightness and back. This
                // gives an opaque color with those components up to float rounding, and the other
                // custom shades follow the same pattern.
                float[] azul = Color.RGBtoHSB(35, 154, 242, null);
                return Color.getHSBColor(azul[0], azul[1], azul[2]);
            case MARRON:
                float[] marron = Color.RGBtoHSB(147, 81, 22, null);
                return Color.getHSBColor(marron[0], marron[1], marron[2]);
            case NARANJA:
                float[] naranja = Color.RGBtoHSB(245, 141, 30, null);
                return Color.getHSBColor(naranja[0], naranja[1], naranja[2]);
            case PURPURA:
                float[] purpura = Color.RGBtoHSB(133, 41, 201, null);
                return Color.getHSBColor(purpura[0], purpura[1], purpura[2]);
            case ROJO:
                return Color.RED;
            case ROSA:
                float[] rosa = Color.RGBtoHSB(243, 85, 214, null);
                return Color.getHSBColor(rosa[0], rosa[1], rosa[2]);
            case VERDE:
                return Color.GREEN;
            default:
                // Reached by any model color not listed above; a null argument fails earlier, with
                // a NullPointerException at the switch.
                throw new RuntimeException("Color out of range.");
        }
    }
}
