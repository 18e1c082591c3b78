package juego.control;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Logger;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Tablero;
import juego.modelo.Torre;
import juego.modelo.Turno;

/**
 * Árbitro de la partida: coloca las torres, valida y realiza los movimientos, y decide el
 * ganador.
 */
public class Arbitro {
	private static final Logger LOGGER =
			Logger.getLogger(Arbitro.class.getName());

	private Tablero tablero;
	private Turno turno = Turno.NEGRO;
	/**
	 * Color de la celda donde terminó el último movimiento de cada turno.
	 */
	private Map<Turno, Color> ultimoMovimiento = new EnumMap<>(Turno.class);
	/**
	 * True justo después de un movimiento de distancia cero.
	 */
	private boolean movimientoBloqueado;

	/**
	 * Constructor del árbitro. Empieza el turno NEGRO.
	 * 
	 * @param tablero Tablero de la partida.
	 */
	public Arbitro(Tablero tablero) {
		this.tablero = tablero;
	}

	/**
	 * Coloca cada torre en la celda de su color de su fila de salida: NEGRO en la fila 0 y BLANCO
	 * en la última.
	 */
	public void colocarTorres() {
		for (Turno t : Turno.values()) {
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++) {
				Celda celda = tablero.obtenerCelda(filaSalida(t), j);
				celda.establecerTorre(new Torre(t, celda.obtenerColor()));
			}
		}
	}

	public Turno obtenerTurno() {
		return turno;
	}

	/**
	 * Un movimiento es legal si mueve la torre obligada del turno actual hacia delante, en
	 * vertical o diagonal, a otra celda, sin saltar torres ni capturar.
	 * 
	 * @param origen Celda de origen.
	 * @param destino Celda de destino.
	 * @return true si es legal, false en otro caso.
	 */
	public boolean esMovimientoLegalConTurnoActual(Celda origen, Celda destino) {
		Torre torre = origen.obtenerTorre();
		Color obligado = ultimoMovimiento.get(contrario(turno));
		if (torre == null || torre.obtenerTurno() != turno
				|| (obligado != null && torre.obtenerColor() != obligado)) {
			return false;
		}
		int sentido = turno == Turno.NEGRO ? 1 : -1;
		int distancia = (destino.obtenerFila() - origen.obtenerFila()) * sentido;
		int columnas = destino.obtenerColumna() - origen.obtenerColumna();
		if (distancia <= 0 || (columnas != 0 && Math.abs(columnas) != distancia)) {
			return false;
		}
		for (int k = 1; k <= distancia; k++) {
			if (!tablero.obtenerCelda(origen.obtenerFila() + k * sentido,
					origen.obtenerColumna() + k * Integer.signum(columnas)).estaVacia()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mueve la torre, anota el color del destino como último movimiento y cambia el turno.
	 * 
	 * @param origen Celda de origen.
	 * @param destino Celda de destino.
	 */
	public void moverConTurnoActual(Celda origen, Celda destino) {
		LOGGER.info(() -> "Moviendo " + origen + " a " + destino);
		destino.establecerTorre(origen.obtenerTorre());
		origen.establecerTorre(null);
		ultimoMovimiento.put(turno, destino.obtenerColor());
		movimientoBloqueado = false;
		turno = contrario(turno);
	}

	/**
	 * @param turno Turno a consultar.
	 * @return Color de la celda donde terminó su último movimiento, o null si aún no ha movido.
	 */
	public Color obtenerUltimoMovimiento(Turno turno) {
		return ultimoMovimiento.get(turno);
	}

	/**
	 * @return true si la torre que debe mover el turno actual no tiene movimientos legales.
	 */
	public boolean estaBloqueadoTurnoActual() {
		Celda origen = buscarTorreObligada();
		if (origen == null) {
			return false;
		}
		for (int i = 0; i < tablero.obtenerNumeroFilas(); i++) {
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++) {
				if (esMovimientoLegalConTurnoActual(origen, tablero.obtenerCelda(i, j))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Movimiento de distancia cero del turno bloqueado: su torre no se mueve, el color de su celda
	 * pasa a ser su último movimiento y cambia el turno.
	 */
	public void moverConTurnoActualBloqueado() {
		ultimoMovimiento.put(turno, buscarTorreObligada().obtenerColor());
		movimientoBloqueado = true;
		turno = contrario(turno);
	}

	/**
	 * @return true si tras un movimiento de distancia cero el turno actual también está bloqueado.
	 */
	public boolean hayBloqueoMutuo() {
		return movimientoBloqueado && estaBloqueadoTurnoActual();
	}

	/**
	 * @param turno Turno a consultar.
	 * @return true si una torre de ese turno está en la fila de salida contraria.
	 */
	public boolean estaAlcanzadaUltimaFilaPor(Turno turno) {
		for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++) {
			Torre torre = tablero.obtenerCelda(filaSalida(contrario(turno)), j).obtenerTorre();
			if (torre != null && torre.obtenerTurno() == turno) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return El turno que alcanzó la fila de salida contraria o, tras un bloqueo mutuo, el que no
	 *         lo provocó; null si la partida sigue.
	 */
	public Turno consultarGanador() {
		for (Turno t : Turno.values()) {
			if (estaAlcanzadaUltimaFilaPor(t)) {
				return t;
			}
		}
		return hayBloqueoMutuo() ? contrario(turno) : null;
	}

	/**
	 * @return Celda de la torre que debe mover el turno actual, o null si su movimiento es libre.
	 */
	private Celda buscarTorreObligada() {
		Color obligado = ultimoMovimiento.get(contrario(turno));
		for (int i = 0; obligado != null && i < tablero.obtenerNumeroFilas(); i++) {
			for (int j = 0; j < tablero.obtenerNumeroColumnas(); j++) {
				Torre torre = tablero.obtenerCelda(i, j).obtenerTorre();
				if (torre != null && torre.obtenerTurno() == turno && torre.obtenerColor() == obligado) {
					return tablero.obtenerCelda(i, j);
				}
			}
		}
		return null;
	}

	private int filaSalida(Turno turno) {
		return turno == Turno.NEGRO ? 0 : tablero.obtenerNumeroFilas() - 1;
	}

	private static Turno contrario(Turno turno) {
		return turno == Turno.NEGRO ? Turno.BLANCO : Turno.NEGRO;
	}
}
