package juego.modelo;

/**
 * Colores de las celdas y de las torres.
 */
public enum Color {
	AMARILLO, AZUL, MARRON, NARANJA, PURPURA, ROJO, ROSA, VERDE
}
