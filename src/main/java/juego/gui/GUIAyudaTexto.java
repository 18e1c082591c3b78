/*
 * Shows the game state as plain text in one AWT text area under a title, and the area fills the
 * whole panel. The board receives the panel once it is built and replaces the text through
 * añadirTexto or reiniciar.
 */
package juego.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class GUIAyudaTexto extends JPanel {
    private static final Logger LOGGER = Logger.getLogger(GUIAyudaTexto.class.getName());
    private static final long serialVersionUID = 1L;
    private TextArea tableroEnFormatoTexto;

    public GUIAyudaTexto(GUITablero tablero) {
        inicializarGUI();
        // Registration comes after inicializarGUI, so the text area already exists by the time the
        // board can call in.
        tablero.registrarGUIAyudaTexto(this);
    }

    private void inicializarGUI() {
        LOGGER.info("Inicializando ayuda texto");
        this.setLayout(new GridLayout(1, 1));
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        panel.add(new JLabel("Estado en formato texto"), BorderLayout.PAGE_START);
        tableroEnFormatoTexto = new TextArea();
        panel.add(tableroEnFormatoTexto, BorderLayout.CENTER);
        this.add(panel);
        LOGGER.info("Finalizada inicialización de ayuda texto");
    }

    /**
     * Replaces rather than appends: each call overwrites the whole area with the given text.
     */
    public void añadirTexto(String texto) {
        LOGGER.info(() -> "Añadir texto " + texto);
        tableroEnFormatoTexto.setText(texto);
    }

    /**
     * Has the same effect as añadirTexto; only the log message differs.
     */
    public void reiniciar(String texto) {
        LOGGER.info(() -> "Reiniciando ayuda texto");
        tableroEnFormatoTexto.setText(texto);
    }
}
