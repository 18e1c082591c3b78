package juego.modelo;

/**
 * Celda del tablero, con su posición, su color y la torre que contiene, si la hay.
 */
public class Celda {
	private int fila;
	private int columna;
	private Color color;
	private Torre torre;

	/**
	 * Constructor de una celda vacía.
	 * 
	 * @param fila Fila, empezando en 0.
	 * @param columna Columna, empezando en 0.
	 * @param color Color de la celda.
	 */
	public Celda(int fila, int columna, Color color) {
		this.fila = fila;
		this.columna = columna;
		this.color = color;
	}

	public int obtenerFila() {
		return fila;
	}

	public int obtenerColumna() {
		return columna;
	}

	public Color obtenerColor() {
		return color;
	}

	public Torre obtenerTorre() {
		return torre;
	}

	/**
	 * Coloca una torre en la celda; con null la celda queda vacía.
	 * 
	 * @param torre Torre a colocar o null.
	 */
	public void establecerTorre(Torre torre) {
		this.torre = torre;
	}

	public boolean estaVacia() {
		return torre == null;
	}

	@Override
	public String toString() {
		return "(" + fila + "/" + columna + ") " + color + " "
				+ (torre == null ? "vacía" : "con torre " + torre + " " + torre.obtenerColor());
	}
}
