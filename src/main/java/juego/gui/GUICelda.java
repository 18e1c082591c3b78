/*
 * Draws one board cell as a button. Its icon is the picture of the tower on the cell, chosen by
 * the tower's turn and color, and its tooltip describes the cell. The button reads the wrapped
 * Celda as its model. actualizar writes a new tower into that model and redraws the button.
 * establecerColor changes only the painted background and the tooltip. Every redraw goes through
 * cambiarImagen, which keeps icon and tooltip in step with the cell.
 */
package juego.gui;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Torre;
import juego.modelo.Turno;

public class GUICelda extends JButton {
    private static final long serialVersionUID = 1L;
    /**
     * Marked transient, so the model cell is left out of the button's Java serialization.
     */
    private transient Celda celda;
    private ImageIcon imagen;

    /**
     * The icon and tooltip are set at once; the background keeps its default until establecerColor
     * is called.
     */
    public GUICelda(Celda celda) {
        this.celda = celda;
        cambiarImagen();
    }

    @SuppressWarnings("incomplete-switch")
	private void establecerImagen(Turno turno, Color color) {
        // A color missing from the cases leaves imagen unchanged, so the previous icon stays; a
        // missing resource makes imagen null, and the button then shows no icon.
        switch (color) {
            case AMARILLO:
                imagen = CargadorImagenes.createImageIcon(turno, "YELLOW.png");
                break;
            case AZUL:
                imagen = CargadorImagenes.createImageIcon(turno, "BLUE.png");
                break;
            case MARRON:
                imagen = CargadorImagenes.createImageIcon(turno, "BROWN.png");
                break;
            case NARANJA:
                imagen = CargadorImagenes.createImageIcon(turno, "ORANGE.png");
                break;
            case PURPURA:
                imagen = CargadorImagenes.createImageIcon(turno, "PURPLE.png");
                break;
            case ROJO:
                imagen = CargadorImagenes.createImageIcon(turno, "RED.png");
                break;
            case ROSA:
                imagen = CargadorImagenes.createImageIcon(turno, "PINK.png");
                break;
            case VERDE:
                imagen = CargadorImagenes.createImageIcon(turno, "GREEN.png");
                break;
        }
    }

    // Colorea el fondo de la celda y actualiza su tooltip.
    public void establecerColor(Color color) {
    	// For an empty cell, the tooltip names the color passed in. For a cell with a tower, it
    	// still reads the model's own cell color, which may differ from the background just
    	// painted.
    	setBackground(ColorUtil.traducirColorFondo(color));
        if (celda.estaVacia()) {
    		setToolTipText("Fondo " + color.toString());
    	} else {
    		setToolTipText("Celda de color " + celda.obtenerColor() + ", con torre de turno "
    			+ celda.obtenerTorre().obtenerTurno() + " y color "
    			+ celda.obtenerTorre().obtenerColor());
    	}
    }

    public Celda obtenerCelda() {
        return celda;
    }

    public void actualizar(Torre torre) {
        // The tower is written into the model cell itself, so every other holder of this Celda
        // sees the change.
        celda.establecerTorre(torre);
        cambiarImagen();
    }

    // Actualiza la imagen y el tooltip según la torre de la celda
    private void cambiarImagen() {
    	if (!celda.estaVacia()) {
    		establecerImagen(celda.obtenerTorre().obtenerTurno(), celda.obtenerTorre().obtenerColor());
    		setToolTipText("Celda de color " + celda.obtenerColor() + ", con torre de turno "
    			+ celda.obtenerTorre().obtenerTurno() + " y color "
    			+ celda.obtenerTorre().obtenerColor());
    	} else {
    		// The empty-cell icon is read as a file path relative to the working directory, not
    		// through the classpath lookup CargadorImagenes uses for towers.
    		imagen = new ImageIcon("images/nopiece.gif");
    		setToolTipText("Fondo " + celda.obtenerColor().toString());
    	}
    	setIcon(imagen);
    }

    @Override
    public String toString() {
    	// Gives the tower followed by its color, or the fixed text "<vacía>" when the cell holds
    	// no tower.
    	if (celda.obtenerTorre() != null) {
    		return celda.obtenerTorre() + " " + celda.obtenerTorre().obtenerColor();
    	}
    	return "<vacía>";
    }

    public boolean estaVacia() {
        return obtenerCelda().estaVacia();
    }
}
