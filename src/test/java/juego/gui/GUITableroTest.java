/*
 * Plays the game by clicking a GUITablero and checks the panels built around that same board: the
 * message bar, the move and capture boxes and the text view. Components are found by walking the
 * Swing tree, and cells are named with the board's algebraic labels.
 */
package juego.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Juega con clics sobre los paneles unidos como en KamisadoGUI.
 */
class GUITableroTest {
	private GUITablero tablero = new GUITablero();
	private BarraMensaje mensaje = new BarraMensaje(tablero);
	private GUICajas cajas = new GUICajas(tablero);
	private GUIAyudaTexto texto = new GUIAyudaTexto(tablero);

	/**
	 * Depth-first search that returns matches in getComponents order, each parent before its
	 * children.
	 */
	private <T> List<T> buscar(Container raiz, Class<T> tipo) {
		List<T> encontrados = new ArrayList<>();
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) {
				encontrados.add(tipo.cast(c));
			}
			if (c instanceof Container) {
				encontrados.addAll(buscar((Container) c, tipo));
			}
		}
		return encontrados;
	}

	private GUICelda celda(String posicion) {
		// For example "b5" gives fila 3 and columna 1, so index 25. This needs the 64 cells to be
		// found in row-major order.
		int fila = '8' - posicion.charAt(1);
		int columna = posicion.charAt(0) - 'a';
		return buscar(tablero, GUICelda.class).get(fila * 8 + columna);
	}

	@Test
	void movimientoLegalSeAnotaYCambiaTurno() {
		assertTrue(celda("b8").getToolTipText().endsWith("con torre de turno NEGRO y color AZUL"));
		celda("b8").doClick();
		celda("b5").doClick();
		assertTrue(celda("b8").estaVacia());
		assertEquals("NEGRO AZUL", celda("b5").toString());
		ListaJugadas negras = buscar(cajas, ListaJugadas.class).get(0);
		assertEquals("b8-b5", negras.getModel().getElementAt(0));
		List<String> botones = new ArrayList<>();
		buscar(mensaje, JButton.class).forEach(b -> botones.add(b.getText()));
		assertEquals(List.of("BLANCO", "PURPURA", ""), botones.subList(0, 3));
		// Rank 5 is row 3: the empty ROSA cell, then the NEGRO AZUL tower, then the empty AZUL
		// cell, each padded to six characters.
		assertTrue(buscar(texto, TextArea.class).get(0).getText().contains("\n5 ros   N-AZU azu"));
	}

	@Test
	void movimientoIlegalSeRechaza() throws Exception {
		Set<JDialog> dialogos = ConcurrentHashMap.newKeySet();
		AtomicBoolean terminado = new AtomicBoolean();
		// Polls all windows and disposes each newly shown JDialog on the event thread. The set
		// records each dialog once, so the test can check that exactly one appeared.
		Thread cerrador = new Thread(() -> {
			while (!terminado.get()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && dialogos.add((JDialog) w)) {
						SwingUtilities.invokeLater(w::dispose);
					}
				}
				Thread.onSpinWait();
			}
		});
		cerrador.start();
		celda("a8").doClick();
		// a8 to c7 is one row forward but two columns across, so it is neither straight nor
		// diagonal.
		celda("c7").doClick();
		terminado.set(true);
		cerrador.join();
		assertEquals(List.of("Error"), dialogos.stream().map(JDialog::getTitle).toList());
		assertFalse(celda("a8").estaVacia());
		assertTrue(celda("c7").estaVacia());
		assertEquals(0, buscar(cajas, ListaJugadas.class).get(0).getModel().getSize());
	}

	@Test
	void tooltipsDesactivadosSiguenAsíTrasMoverYReiniciar() {
		JCheckBox tooltips = buscar(mensaje, JCheckBox.class).get(0);
		tooltips.setSelected(true);
		// The box ends unselected after being switched both ways.
		tooltips.setSelected(false);
		celda("b8").doClick();
		celda("b5").doClick();
		assertNull(celda("b5").getToolTipText());
		tablero.reiniciar();
		assertNull(celda("b8").getToolTipText());
	}

	@Test
	void capturaVaALaColumnaDeSuTurno() {
		// a8 starts with the NEGRO NARANJA tower and g1 with the BLANCO AZUL one.
		cajas.añadirCaptura(celda("a8"));
		cajas.añadirCaptura(celda("g1"));
		// La columna de las negras es la primera.
		assertEquals(List.of("NEGRO NARANJA", "BLANCO AZUL"),
				buscar(cajas, GUICelda.class).stream().map(GUICelda::toString).toList());
	}
}
