/*
 * Builds two boxes side by side, black on the left and white on the right. Each box holds a
 * scrolling list of that side's moves above a grid of captured towers. The board receives the
 * panel in the constructor, feeds it through añadirJugada and añadirCaptura, and calls reiniciar
 * to empty both boxes. A captured tower is shown as a new GUICelda built on a new Celda, not on
 * the board's own cell object.
 */
package juego.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Torre;
import juego.modelo.Turno;

public class GUICajas extends JPanel {
	private static final Logger LOGGER = Logger.getLogger(GUICajas.class.getName());
	private static final long serialVersionUID = 1L;

	private ListaJugadas listaJugadasBlancas;
	private ListaJugadas listaJugadasNegras;
	private JPanel capturasBlancas;
	private JPanel capturasNegras;

	/**
	 * As with the status bar, the board gets this reference before the lists and capture grids
	 * exist.
	 */
	public GUICajas(GUITablero tablero) {
		tablero.registrarGUICajas(this);
		inicializarGUI();
	}

	private void inicializarGUI() {
		LOGGER.info("Inicializando cajas");
		this.setLayout(new GridLayout(1, 2));
		JPanel panelBlancas = new JPanel(new BorderLayout());
		panelBlancas.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		JPanel panelNegras = new JPanel(new BorderLayout());
		panelNegras.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		JLabel etiquetaBlancas = new JLabel("Blancas");
		listaJugadasBlancas = new ListaJugadas();
		// The rows are fixed at four, so a 17th capture makes GridLayout add a fifth column rather
		// than a fifth row.
		capturasBlancas = new JPanel(new GridLayout(4, 4));
		panelBlancas.add(etiquetaBlancas, BorderLayout.PAGE_START);
		panelBlancas.add(new JScrollPane(listaJugadasBlancas, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
		panelBlancas.add(capturasBlancas, BorderLayout.PAGE_END);
		JLabel etiquetaNegras = new JLabel("Negras");
		listaJugadasNegras = new ListaJugadas();
		capturasNegras = new JPanel(new GridLayout(4, 4));
		panelNegras.add(etiquetaNegras, BorderLayout.PAGE_START);
		panelNegras.add(new JScrollPane(listaJugadasNegras, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
		panelNegras.add(capturasNegras, BorderLayout.PAGE_END);
		// The black box is added first, so it takes the left slot of the 1x2 grid.
		this.add(panelNegras);
		this.add(panelBlancas);
		LOGGER.info("Finalizada inicialización de cajas");
	}

	public void añadirJugada(Turno turno, String jugada) {
		LOGGER.info(() -> "Añadir jugada con color " + turno + " y texto " + jugada);
		// Any turn other than BLANCO, null included, goes to the black list.
		if (turno == Turno.BLANCO) {
			listaJugadasBlancas.añadir(jugada);
		} else {
			listaJugadasNegras.añadir(jugada);
		}
	}

	public void añadirCaptura(GUICelda celda) {
		LOGGER.info(() -> "Añadir captura en celda " + celda.obtenerCelda().toString());
		Celda celdaTablero = celda.obtenerCelda();
		Torre torre = celdaTablero.obtenerTorre();
		// The copy keeps the row, column and tower of the board cell but is always drawn on
		// AMARILLO, whatever color the original cell has.
		Celda celdaCaptura = new Celda(celdaTablero.obtenerFila(), celdaTablero.obtenerColumna(),
				Color.AMARILLO);
		celdaCaptura.establecerTorre(torre);
		// The cell must hold a tower; NEGRO towers go to the black panel and every other turn to
		// the white panel.
		if (torre.obtenerTurno() == Turno.NEGRO) {
			capturasNegras.add(new GUICelda(celdaCaptura));
		} else {
			capturasBlancas.add(new GUICelda(celdaCaptura));
		}
	}

	/**
	 * Clears both move lists and removes every capture button from both grids.
	 */
	public void reiniciar() {
		LOGGER.info(() -> "Reiniciando cajas");
		listaJugadasBlancas.reiniciar();
		listaJugadasNegras.reiniciar();
		capturasBlancas.removeAll();
		capturasNegras.removeAll();
	}
}
