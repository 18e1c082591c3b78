package juego.gui;

import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Clase responsable de la lista de jugadas.
 *
 */
public class ListaJugadas 
	extends JList<String>
{
	private static final Logger LOGGER =
			Logger.getLogger(ListaJugadas.class.getName());
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the moves in the order they were added.
	 */
	private DefaultListModel<String> modelo;

	public ListaJugadas() {
		modelo = new DefaultListModel<String>();
		setModel(modelo);
		// The user can select one contiguous range of moves.
		setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setLayoutOrientation(JList.VERTICAL);
		setVisibleRowCount(-1);
	}

	/**
	 * Añadir una jugada a la lista de jugadas.
	 * 
	 * @param texto Jugada en notación algebraica.
	 */
	public void añadir(String texto) {
		LOGGER.info(()->"Añadir texto a lista de jugadas " + texto);
		modelo.addElement(texto);
	}

	/**
	 * Borra todas las jugadas de la lista de jugadas.
	 * 
	 */
	public void reiniciar() {
		LOGGER.info(()->"Reiniciando lista de jugadas");
		modelo.removeAllElements();
	}

}
