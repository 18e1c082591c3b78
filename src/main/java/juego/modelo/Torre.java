package juego.modelo;

/**
 * Torre de un jugador, con su turno y su color.
 */
public class Torre {
	private Turno turno;
	private Color color;

	/**
	 * Constructor de la torre.
	 * 
	 * @param turno Turno del jugador al que pertenece.
	 * @param color Color de la torre.
	 */
	public Torre(Turno turno, Color color) {
		this.turno = turno;
		this.color = color;
	}

	public Turno obtenerTurno() {
		return turno;
	}

	public Color obtenerColor() {
		return color;
	}

	/**
	 * El texto de la torre es su turno; GUICelda le añade el color.
	 */
	@Override
	public String toString() {
		return turno.toString();
	}
}
