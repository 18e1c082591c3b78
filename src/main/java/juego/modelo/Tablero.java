package juego.modelo;

import static juego.modelo.Color.*;

/**
 * Tablero de 8x8 celdas de colores. La fila 0 se muestra como la 8 y la columna 0 como la a.
 */
public class Tablero {
	private static final Color[][] COLORES = {
		{NARANJA, AZUL, PURPURA, ROSA, AMARILLO, ROJO, VERDE, MARRON},
		{ROJO, NARANJA, ROSA, VERDE, AZUL, AMARILLO, MARRON, PURPURA},
		{VERDE, ROSA, NARANJA, ROJO, PURPURA, MARRON, AMARILLO, AZUL},
		{ROSA, PURPURA, AZUL, NARANJA, MARRON, VERDE, ROJO, AMARILLO},
		{AMARILLO, ROJO, VERDE, MARRON, NARANJA, AZUL, PURPURA, ROSA},
		{AZUL, AMARILLO, MARRON, PURPURA, ROJO, NARANJA, ROSA, VERDE},
		{PURPURA, MARRON, AMARILLO, AZUL, VERDE, ROSA, NARANJA, ROJO},
		{MARRON, VERDE, ROJO, AMARILLO, ROSA, PURPURA, AZUL, NARANJA}
	};
	private Celda[][] celdas;

	/**
	 * Construye el tablero con todas sus celdas vacías.
	 */
	public Tablero() {
		celdas = new Celda[COLORES.length][COLORES[0].length];
		for (int i = 0; i < celdas.length; i++) {
			for (int j = 0; j < celdas[i].length; j++) {
				celdas[i][j] = new Celda(i, j, COLORES[i][j]);
			}
		}
	}

	public int obtenerNumeroFilas() {
		return celdas.length;
	}

	public int obtenerNumeroColumnas() {
		return celdas[0].length;
	}

	public Celda obtenerCelda(int fila, int columna) {
		return celdas[fila][columna];
	}

	/**
	 * Jugada con ambas celdas tal como las rotula el tablero, p.ej. b8-b5.
	 * 
	 * @param origen Celda de origen.
	 * @param destino Celda de destino.
	 * @return Jugada en notación algebraica.
	 */
	public String obtenerJugadaEnNotacionAlgebraica(Celda origen, Celda destino) {
		return enNotacionAlgebraica(origen) + "-" + enNotacionAlgebraica(destino);
	}

	private String enNotacionAlgebraica(Celda celda) {
		return "" + (char) ('a' + celda.obtenerColumna()) + (obtenerNumeroFilas() - celda.obtenerFila());
	}

	/**
	 * Estado en texto: cada torre como turno y color (N-NAR) y cada celda vacía con su color (nar).
	 */
	@Override
	public String toString() {
		StringBuilder texto = new StringBuilder("  ");
		for (int j = 0; j < obtenerNumeroColumnas(); j++) {
			texto.append(String.format("%-6s", (char) ('a' + j)));
		}
		for (int i = 0; i < obtenerNumeroFilas(); i++) {
			texto.append("\n").append(obtenerNumeroFilas() - i).append(" ");
			for (Celda celda : celdas[i]) {
				Torre torre = celda.obtenerTorre();
				String contenido = celda.estaVacia()
						? abreviar(celda.obtenerColor()).toLowerCase()
						: torre.obtenerTurno().name().charAt(0) + "-" + abreviar(torre.obtenerColor());
				texto.append(String.format("%-6s", contenido));
			}
		}
		return texto.append("\n").toString();
	}

	private static String abreviar(Color color) {
		return color.name().substring(0, 3);
	}
}
