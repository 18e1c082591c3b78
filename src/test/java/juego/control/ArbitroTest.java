/*
 * Checks Arbitro's rules on a fresh Tablero: moves only forward, no jumping, the tower colour each
 * side must move after the rival's last move, losing a turn when blocked, and how a winner is
 * found. Most tests place only the towers they need and move with moverConTurnoActual, which does
 * not check legality.
 */
package juego.control;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Tablero;
import juego.modelo.Torre;
import juego.modelo.Turno;

class ArbitroTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts from an empty board with
	 * NEGRO to move.
	 */
	private Tablero tablero = new Tablero();
	private Arbitro arbitro = new Arbitro(tablero);

	private Celda c(int fila, int columna) {
		return tablero.obtenerCelda(fila, columna);
	}

	private void poner(int fila, int columna, Turno turno, Color color) {
		c(fila, columna).establecerTorre(new Torre(turno, color));
	}

	@Test
	void soloAdelanteSinSaltarYConElColorObligado() {
		arbitro.colocarTorres();
		assertFalse(arbitro.estaBloqueadoTurnoActual());
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(7, 1), c(6, 1)), "turno contrario");
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(3, 1), c(4, 1)), "origen vacío");
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(0, 1), c(0, 1)), "misma celda");
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(0, 1), c(2, 2)), "ni recto ni diagonal");
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(0, 1), c(7, 1)), "salta una torre");
		assertTrue(arbitro.esMovimientoLegalConTurnoActual(c(0, 1), c(6, 7)));
		// (3,1) is a PURPURA cell, so BLANCO must next move its PURPURA tower, the one at (7,5).
		arbitro.moverConTurnoActual(c(0, 1), c(3, 1));
		assertEquals(Color.PURPURA, arbitro.obtenerUltimoMovimiento(Turno.NEGRO));
		assertNull(arbitro.obtenerUltimoMovimiento(Turno.BLANCO));
		assertEquals(Turno.BLANCO, arbitro.obtenerTurno());
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(7, 0), c(6, 0)), "color no obligado");
		assertTrue(arbitro.esMovimientoLegalConTurnoActual(c(7, 5), c(6, 5)));
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(7, 5), c(7, 4)), "lateral");
		arbitro.moverConTurnoActual(c(7, 5), c(4, 2));
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(0, 3), c(3, 3)), "color no obligado");
		assertTrue(arbitro.esMovimientoLegalConTurnoActual(c(0, 6), c(3, 6)));
		assertNull(arbitro.consultarGanador());
	}

	/**
	 * NEGRO lleva su torre MARRON a la celda MARRON (1,6); la torre MARRON de BLANCO en (7,0) está
	 * rodeada. Con bloqueoMutuo, la torre de NEGRO queda también rodeada.
	 */
	private void bloquear(boolean bloqueoMutuo) {
		poner(0, 7, Turno.NEGRO, Color.MARRON);
		poner(7, 0, Turno.BLANCO, Color.MARRON);
		poner(6, 0, Turno.NEGRO, Color.AZUL);
		poner(6, 1, Turno.NEGRO, Color.ROJO);
		for (int j = 5; bloqueoMutuo && j <= 7; j++) {
			// These three BLANCO towers fill (2,5) to (2,7), which are all the forward cells of
			// the NEGRO tower that will stand at (1,6).
			poner(2, j, Turno.BLANCO, Color.values()[j]);
		}
		// (1,6) is MARRON, so BLANCO may only move its tower at (7,0). Its straight path starts on
		// the NEGRO tower at (6,0) and its right diagonal on the one at (6,1).
		arbitro.moverConTurnoActual(c(0, 7), c(1, 6));
		assertTrue(arbitro.estaBloqueadoTurnoActual());
		// False because moverConTurnoActual clears the zero-distance flag, and only
		// moverConTurnoActualBloqueado sets it.
		assertFalse(arbitro.hayBloqueoMutuo());
		arbitro.moverConTurnoActualBloqueado();
		assertEquals(Color.MARRON, arbitro.obtenerUltimoMovimiento(Turno.BLANCO));
		assertEquals(Turno.NEGRO, arbitro.obtenerTurno());
		assertFalse(c(7, 0).estaVacia());
	}

	@Test
	void bloqueadoPierdeTurno() {
		bloquear(false);
		assertFalse(arbitro.hayBloqueoMutuo());
		assertNull(arbitro.consultarGanador());
		assertFalse(arbitro.esMovimientoLegalConTurnoActual(c(1, 6), c(0, 7)), "hacia atrás");
		arbitro.moverConTurnoActual(c(1, 6), c(2, 6));
		assertFalse(arbitro.hayBloqueoMutuo());
	}

	@Test
	void bloqueoMutuoLoGanaQuienNoLoProvoca() {
		bloquear(true);
		assertTrue(arbitro.hayBloqueoMutuo());
		// NEGRO is to move and stuck, so consultarGanador returns its opposite, since no tower
		// stands on a rival start row.
		assertEquals(Turno.BLANCO, arbitro.consultarGanador());
	}

	@Test
	void ganaQuienAlcanzaLaFilaDeSalidaContraria() {
		poner(6, 0, Turno.NEGRO, Color.AZUL);
		assertFalse(arbitro.estaAlcanzadaUltimaFilaPor(Turno.NEGRO));
		arbitro.moverConTurnoActual(c(6, 0), c(7, 0));
		assertTrue(arbitro.estaAlcanzadaUltimaFilaPor(Turno.NEGRO));
		assertFalse(arbitro.estaAlcanzadaUltimaFilaPor(Turno.BLANCO));
		assertEquals(Turno.NEGRO, arbitro.consultarGanador());
	}
}
