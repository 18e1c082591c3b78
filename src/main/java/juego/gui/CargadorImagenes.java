/*
 * Loads ImageIcons from the images/ folder on the classpath, either a tower picture chosen by turn
 * and file name or any relative path. Both lookups return null when the resource is not found.
 */
package juego.gui;

import java.net.URL;

import javax.swing.ImageIcon;

import juego.modelo.Turno;

/**
 * Cargador de imágenes.
 */
public class CargadorImagenes {
    private static final String RUTAIMAGENES = "images/";

    private CargadorImagenes() {

    }

    /**
     * Example: BLANCO with "RED.png" resolves images/white_tower/White_Tower_RED.png; any turn
     * other than BLANCO, null included, uses the black folder and prefix.
     */
    protected static ImageIcon createImageIcon(Turno turno, String nombreArchivo) {
        String carpeta = turno == Turno.BLANCO ? "white_tower/"
                : "black_tower/";
        String prefijo = turno == Turno.BLANCO ? "White_Tower_"
                : "Black_Tower_";

        URL imgURL = GUICelda.class.getResource(RUTAIMAGENES + carpeta + prefijo + nombreArchivo);
        if (imgURL != null) {
            return new ImageIcon(imgURL, nombreArchivo);
        }
        return null;
    }

    /**
     * The path has no leading slash, so it resolves relative to the juego/gui package of GUICelda.
     */
    protected static ImageIcon createImageIcon(String ruta, String descripcion) {
        URL imgURL = GUICelda.class.getResource(RUTAIMAGENES +
                ruta);
        if (imgURL != null) {
            return new ImageIcon(imgURL, descripcion);
        }
        return null;
    }
}
