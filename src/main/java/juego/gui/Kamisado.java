package juego.gui;

import java.io.FileInputStream;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Clase de lanzamiento de la interfaz gráfica.
 *
 */
public class Kamisado {
	private static final Logger LOGGER =
			Logger.getLogger(Kamisado.class.getName());

	static {
		// The path is relative to the working directory. On any failure, reset removes every
		// handler, so logging is silenced.
		try (FileInputStream configuracion = new FileInputStream("./logging.properties")) {
			LogManager.getLogManager().readConfiguration(configuracion);
		} catch (Exception e) {
			LogManager.getLogManager().reset();
		}
	}

	/**
	 * Crea la interfaz gráfica y la muestra.
	 * 
	 */
	private static void createAndShowGUI() {
		LOGGER.info(()->"Inicializando interfaz gráfico");
		// Takes effect only for frames created after this call.
		JFrame.setDefaultLookAndFeelDecorated(true);
		KamisadoGUI gui = new KamisadoGUI(
			"Kamisado 3.0 - 202201071253- Metodología de la Programación - Curso 2021-2022-2C");
		gui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		gui.pack();
		gui.setVisible(true);
	}

	/**
	 * Invoca a createAndShowGUI()
	 * para inicializar la interfaz gráfica.
	 * 
	 * @param args Parámetros de la línea de comandos.
	 */
	public static void main(String[] args) {
		LOGGER.info(()->"Lanzando interfaz gráfico...");
		// The GUI is built on the event dispatch thread.
		SwingUtilities.invokeLater(
                        Kamisado::createAndShowGUI);
	}

}
