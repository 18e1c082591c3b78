/*
 * Shows the game board as a Swing grid of cell buttons, framed by column letters and row numbers,
 * and turns two clicks into one move. The first click picks an origin only if the cell holds a
 * tower of the current turn. The second click asks the Arbitro to move, and clears the origin
 * whether or not the move was legal. A legal move updates the move list, the text help and the
 * message bar, then checks for a win, a blocked turn or a mutual block. The message bar, move list
 * and text help must be registered before the first move, because mover and reiniciar use them
 * without null checks.
 */
package juego.gui;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import juego.control.Arbitro;
import juego.modelo.Celda;
import juego.modelo.Tablero;
import juego.modelo.Torre;
import juego.modelo.Turno;

/**
 * Clase responsable del tablero gráfico.
 */
public class GUITablero 
	extends JPanel 	
	implements ActionListener
{
	private static final Logger LOGGER =
			Logger.getLogger(GUITablero.class.getName());

	private static final long serialVersionUID = 1L;
	
	/**
	 * Cell chosen by the first click; null means the next click selects an origin rather than a
	 * destination.
	 */
	private GUICelda origen;
	/**
	 * Indexed [fila][columna] exactly as tablero.obtenerCelda(i, j), so botones[0][0] shows model
	 * cell (0,0).
	 */
	private GUICelda[][] botones;
	private transient Tablero tablero;
	private transient Arbitro arbitro;
	private BarraMensaje mensaje; 
	private GUICajas cajas;
	private GUIAyudaTexto ayudaTexto;
	/**
	 * True from desactivarTooltips until activarTooltips, so that updated or rebuilt cells stay
	 * without tooltips.
	 */
	private boolean tooltipsDesactivados;
	
	public GUITablero() {
		iniciarGUI();
	}

	private void iniciarGUI() {
		// Ten column labels, with blanks for the corners, match the columns + 2 of the GridLayout;
		// row labels run from "8" down, so row index 0 is shown as 8 and there must be at least as
		// many labels as board rows.
		String[] etiquetasColumnas = {" ","a","b","c","d","e","f","g","h"," "};
		String[] etiquetasFilas = {"8","7","6","5","4","3","2","1"};
		// Each call builds a fresh Tablero and Arbitro, so a call from reiniciar replaces the
		// whole game model and places the towers again.
		tablero = new Tablero();
		botones =
			new GUICelda[tablero.obtenerNumeroFilas()]
						[tablero.obtenerNumeroColumnas()];
		arbitro = new Arbitro(tablero);
		arbitro.colocarTorres();
		// GridLayout fills left to right, top to bottom, so the add order is the visual order: top
		// labels, then each row as label, cells, label, then bottom labels; an 8x8 board gives a
		// 10x10 grid.
		for (int i = 0; i < etiquetasColumnas.length; i++) {
			add(new JLabel(etiquetasColumnas[i],SwingConstants.CENTER));
		}
		for (int i = 0; i < tablero.obtenerNumeroFilas(); i++){
			add(new JLabel(etiquetasFilas[i],SwingConstants.CENTER));
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++){
				Celda celdaModelo = tablero.obtenerCelda(i,j);
				GUICelda botonCelda = new GUICelda(celdaModelo);
				botonCelda.establecerColor(
						tablero.obtenerCelda(i,j).obtenerColor());
				botones[i][j] = botonCelda;
				add(botonCelda);
				botonCelda.addActionListener(this);
			}
			add(new JLabel(etiquetasFilas[i],SwingConstants.CENTER));
		}
		for (int i = 0; i < etiquetasColumnas.length; i++) {
			add(new JLabel(etiquetasColumnas[i],SwingConstants.CENTER));
		}
		setLayout(new GridLayout(
				tablero.obtenerNumeroFilas() + 2, 
				tablero.obtenerNumeroColumnas() + 2));
		setBackground(Color.DARK_GRAY);
		setBackground(Color.getHSBColor(60/360f,0.6f,0.6f));
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		LOGGER.info(() -> "Procesando evento sobre tablero");
		try {
			GUICelda source = (GUICelda) event.getSource();
				LOGGER.info(
					() -> "Pulsada celda " + source.obtenerCelda().toString());
				// A click on an empty cell with no origin selected does nothing.
				if (origen == null) {
					LOGGER.info(() -> "Origen nulo.");
					if (!source.estaVacia()) {
						LOGGER.info(() -> "Celda no vacía.");
						if (esTurno(source)) {
							LOGGER.info(()->"Se establece como celda origen");
							origen = source;
						}
						else {
							JOptionPane.showMessageDialog(this,
								"Movimiento no legal.\nCompruebe turno y reglas.",
								"Error", 
								JOptionPane.ERROR_MESSAGE);
						}
					}
				}
				else {
					LOGGER.info(
							() -> "Se establece como celda destino y se mueve");
					mover(origen, source);
					origen = null;
				}
		} catch (Exception e) {
			LOGGER.severe(
					() -> "Error grave en movimiento sobre tablero: "
								+ e.toString());
			throw new RuntimeException(
					"Error grave procesando evento en tablero gráfico.", e);
		}
	}

	private void mover(GUICelda celdaOrigen, GUICelda celdaDestino) {
		LOGGER.info(() -> "Mover de celda origen " 
				+ celdaOrigen.obtenerCelda().toString()
				+ " a celda destino "
				+ celdaDestino.obtenerCelda().toString());
		LOGGER.info(() -> "Turno actual " + arbitro.obtenerTurno());
		if (arbitro.esMovimientoLegalConTurnoActual(
						celdaOrigen.obtenerCelda(),celdaDestino.obtenerCelda())){
			LOGGER.info(() -> "Es movimiento legal");
			// The tower and the notation are read before the move, while the origin still holds
			// the tower, so the destination button can display it afterwards.
			Torre torre = celdaOrigen.obtenerCelda().obtenerTorre();
			String notacion = 
					tablero.obtenerJugadaEnNotacionAlgebraica(
							celdaOrigen.obtenerCelda(),
							celdaDestino.obtenerCelda());
			cajas.añadirJugada(arbitro.obtenerTurno(), notacion);
			// The mover's turn is saved before moverConTurnoActual, so the win check below refers
			// to the player who just moved, whatever turn the arbitro holds afterwards.
			Turno turno = arbitro.obtenerTurno();
			arbitro.moverConTurnoActual(
						celdaOrigen.obtenerCelda(),celdaDestino.obtenerCelda());
			ayudaTexto.añadirTexto(tablero.toString());
			celdaDestino.actualizar(torre);
			celdaOrigen.actualizar(null);
			if (tooltipsDesactivados) {
				desactivarTooltips();
			}
			LOGGER.info(()->"comprobando finalización con turno "
					+ arbitro.obtenerTurno());
			// On a win the colors are refreshed, a dialog names the winner, and the whole game is
			// rebuilt.
			if (arbitro.estaAlcanzadaUltimaFilaPor(turno)) {
				LOGGER.info(()->"Esta acabada...");
				mensaje.cambiarColores(arbitro);
				JOptionPane.showMessageDialog(this,
				"Ganada la partida por el jugador\n con turno "
				+ arbitro.consultarGanador()
				+ "\nalcanzando la fila de salida contraria.",
				"Finalizada la partida.",
				JOptionPane.INFORMATION_MESSAGE);
				reiniciar();
			}
			else {
				mensaje.cambiarTurno(arbitro);
				mensaje.cambiarColores(arbitro);
				// If the player now on turn is blocked, a zero-distance move is made for them and
				// the turn passes, so the bar is refreshed a second time.
				if (arbitro.estaBloqueadoTurnoActual()) {
						LOGGER.info(()-> "Esta bloqueado turno actual");
						LOGGER.info(()->"Jugador bloqueado con torre de color"
							+ celdaDestino.obtenerCelda().obtenerColor());
						JOptionPane.showMessageDialog(this,
							"La torre de turno "
							+ arbitro.obtenerTurno() 
							+ " y color "
							+ celdaDestino.obtenerCelda().obtenerColor() +
							"\n está bloqueada y pierde turno.\n"
							+ "Se realiza un movimiento de distancia cero\n"
							+ "y se pierde el turno.",
							"Turno bloqueado.",
							JOptionPane.INFORMATION_MESSAGE);
						arbitro.moverConTurnoActualBloqueado();
						mensaje.cambiarColores(arbitro);
						mensaje.cambiarTurno(arbitro);
					}
				// Checked after any forced pass; a mutual block ends and restarts the game.
				if (arbitro.hayBloqueoMutuo()) {
						JOptionPane.showMessageDialog(this,
								"Situación de bloqueo mutuo.\n "
								+ "Ganada la partida por el jugador con turno "
								+ arbitro.consultarGanador() + ",\n "
								+ "porque no ha provocado el bloqueo.",
								"Finalizada la partida.",
								JOptionPane.INFORMATION_MESSAGE);
							reiniciar();
					}
				}	
		}
		else {
			LOGGER.info(() -> "No es movimiento legal");
			// The model is left unchanged; the caller still clears origen, so the player must
			// choose an origin again.
			JOptionPane.showMessageDialog(this,
					"Movimiento no legal.\nCompruebe reglas.",
					"Error", 
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Reads the tower without a null check, so it is only called after estaVacia() returned false.
	 */
	private boolean esTurno(GUICelda celda) {
		return arbitro.obtenerTurno() == 
				celda.obtenerCelda().obtenerTorre().obtenerTurno();
	}

	public void registrarMensaje(BarraMensaje mensaje) {
		this.mensaje = mensaje;	
	}

	public void registrarGUICajas(GUICajas cajas) {
		this.cajas = cajas;
	}

	public void registrarGUIAyudaTexto(GUIAyudaTexto ayudaTexto) {
		this.ayudaTexto = ayudaTexto;
		// Registering also writes the current board into the text help, so it shows the start
		// position before any move.
		this.ayudaTexto.añadirTexto(tablero.toString());
	}

	public Tablero obtenerTablero() {
		return tablero;
	}

	public Arbitro obtenerArbitro() {
		return arbitro;
	}

	/**
	 * Rebuilds every component and the model, so a Tablero or Arbitro fetched earlier through the
	 * getters no longer reflects the game shown.
	 */
	protected void reiniciar() {
		LOGGER.info(()->"Reiniciando tablero");
		removeAll();
		iniciarGUI();
		if (tooltipsDesactivados) {
			desactivarTooltips();
		}
		// Components were swapped while the panel may already be visible, so it must be laid out
		// and painted again.
		revalidate();
		repaint();
		ayudaTexto.reiniciar(tablero.toString());
		cajas.reiniciar();
		mensaje.reiniciar();
	}

	void activarTooltips() {
		tooltipsDesactivados = false;
		// Tooltip text comes from the model at call time; for example, an empty cell gets "Fondo "
		// followed by its color.
		for (int i = 0; i < tablero.obtenerNumeroFilas(); i++){
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++){
				GUICelda botonCelda = botones[i][j]; 
				Celda celdaModelo = botonCelda.obtenerCelda();
				if (celdaModelo.estaVacia()) {
					botonCelda.setToolTipText("Fondo " + celdaModelo.obtenerColor().toString());
				}
				else {
					botonCelda.setToolTipText("Celda de color "
								+ celdaModelo.obtenerColor()
								+ ", con torre de turno "
								+ celdaModelo.obtenerTorre().obtenerTurno()
								+ " y color "
								+ celdaModelo.obtenerTorre().obtenerColor());
				}
			}
		}
	}

	void desactivarTooltips() {
		tooltipsDesactivados = true;
		for (int i = 0; i < tablero.obtenerNumeroFilas(); i++){
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++){
				botones[i][j].setToolTipText(null);
			}
		}
	}

}
