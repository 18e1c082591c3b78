/*
 * Builds the main window with a minimum size of 800x600 and an icon if one loads. It creates a
 * single GUITablero and hands it to the message bar, move list and text-help components, so all of
 * them follow one game. The board, text help and move list go in tabs, with the message bar above
 * them.
 */
package juego.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Clase responsable de todos los componentes gráficos.
 */
public class KamisadoGUI extends JFrame {
	private static final Logger LOGGER =
			Logger.getLogger(KamisadoGUI.class.getName());
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor de clase KamisadoGUI.
	 * 
	 * @param titulo Título de la ventana.
	 */
	public KamisadoGUI(String titulo) {
		setTitle(titulo);
		setMinimumSize(new Dimension(800,600));
		setMaximumSize(new Dimension(1000,800));
		ImageIcon icon =
				CargadorImagenes.createImageIcon("kamisado.gif",
						"Icono kamisado");
		// When createImageIcon returns null, the frame keeps its default icon.
		if (icon != null) {
			setIconImage(icon.getImage());
		}
		getContentPane().setBackground(Color.GRAY);
		GUITablero tablero = new GUITablero();
		BarraMensaje mensaje = new BarraMensaje(tablero);
		GUICajas cajas = new GUICajas(tablero);
		GUIAyudaTexto texto = new GUIAyudaTexto(tablero);
		JTabbedPane pane = new JTabbedPane();
		pane.addTab("Tablero",tablero);
		pane.addTab("Ayuda en texto",texto);
		pane.addTab("Jugadas",cajas);
		getContentPane().add(pane,BorderLayout.CENTER);
		getContentPane().add(mensaje,BorderLayout.NORTH);
		LOGGER.info(()->"Finalizada inicialización GUI");
	}
	
}
