package juego.modelo;

/**
 * Turnos de los dos jugadores.
 */
public enum Turno {
	BLANCO, NEGRO
}
