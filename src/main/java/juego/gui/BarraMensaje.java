/*
 * Builds the horizontal status bar: whose turn it is, the last color each side played, a tooltip
 * switch and a restart button. The board (GUITablero) receives this panel in the constructor and
 * then updates it through cambiarTurno, cambiarColores and reiniciar. In the other direction, the
 * checkbox and the button call back into that same board. All state lives in the Swing components
 * themselves. The starting look set in inicializarGUI is repeated in reiniciar, so the two must be
 * changed together.
 */
package juego.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import juego.control.Arbitro;
import juego.modelo.Turno;

public class BarraMensaje extends JPanel implements ActionListener, ChangeListener {
    private static final Logger LOGGER = Logger.getLogger(BarraMensaje.class.getName());
    /**
     * Turn labels are taken from the enum constants, so the button text always matches
     * Turno.name().
     */
    private static final String NEGRO = Turno.NEGRO.name();
    private static final String BLANCO = Turno.BLANCO.name();
    private static final long serialVersionUID = 1L;
    private JButton bTurno;
    private JButton bUltimoMovimientoTurnoBlanco;
    private JButton bUltimoMovimientoTurnoNegro;
    private GUITablero tablero;
    private JCheckBox tooltips;

    /**
     * The board gets this reference before inicializarGUI creates any component, so it must not
     * call back into this panel from inside registrarMensaje, where every button field is still
     * null.
     */
    public BarraMensaje(GUITablero tablero) {
        this.tablero = tablero;
        tablero.registrarMensaje(this);
        inicializarGUI();
    }

    private void inicializarGUI() {
        // Components are laid out left to right in the order they are added below.
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // The bar starts on NEGRO with white text on black, the same values reiniciar restores.
        bTurno = new JButton(NEGRO);
        bTurno.setForeground(Color.WHITE);
        bTurno.setBackground(Color.BLACK);
        bTurno.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        setBackground(Color.WHITE);
        // Se muestra el turno actual
        JLabel etiquetaTurno = new JLabel("Turno actual:", SwingConstants.LEFT);

        // Último movimiento
        bUltimoMovimientoTurnoNegro = new JButton();
        // Both last-move buttons stay gray and empty until cambiarColores finds a move for their
        // side.
        bUltimoMovimientoTurnoBlanco = new JButton();
        bUltimoMovimientoTurnoNegro.setForeground(Color.WHITE);
        bUltimoMovimientoTurnoBlanco.setForeground(Color.BLACK);
        bUltimoMovimientoTurnoNegro.setBackground(Color.GRAY);
        bUltimoMovimientoTurnoBlanco.setBackground(Color.GRAY);

        bUltimoMovimientoTurnoNegro.setText("");
        bUltimoMovimientoTurnoBlanco.setText("");
        JLabel etiquetaUltimoBlanco = new JLabel("Último color turno blanco:", SwingConstants.LEFT);
        JLabel etiquetaUltimoNegro = new JLabel("Último color turno negro:", SwingConstants.LEFT);

        // Se añade tooltips
        tooltips = new JCheckBox("Tooltips");
        tooltips.setSelected(false);
        tooltips.setBackground(Color.WHITE);
        // A ChangeListener fires on every model change of the checkbox (rollover, press, arm,
        // select), not only on toggling, so the board's tooltip methods can be called several
        // times per click and must tolerate repeats.
        tooltips.addChangeListener(this);

        // Se añade el botón de reinicio
        JButton button = new JButton("Reiniciar");
        // Se añaden todos los objetos a la barra, con un poco de espacio entre ellos
        this.add(Box.createRigidArea(new Dimension(15, 15)));
        this.add(etiquetaTurno);
        this.add(bTurno);
        this.add(Box.createRigidArea(new Dimension(15, 15)));
        this.add(etiquetaUltimoNegro);
        this.add(bUltimoMovimientoTurnoNegro);
        this.add(Box.createRigidArea(new Dimension(15, 15)));
        this.add(etiquetaUltimoBlanco);
        this.add(bUltimoMovimientoTurnoBlanco);
        this.add(Box.createRigidArea(new Dimension(15, 15)));
        this.add(tooltips);
        this.add(Box.createRigidArea(new Dimension(15, 15)));

        // Together with the previous rigid area, this leaves a 30-pixel gap before the restart
        // button.
        this.add(Box.createRigidArea(new Dimension(15, 15)));
        this.add(button);
        button.addActionListener(this);
    }

    @Override
    public void stateChanged(ChangeEvent arg) {
        // The selection is re-read on each event, so the board follows the checkbox whatever kind
        // of change fired.
        if (tooltips.isSelected()) {
            this.tablero.activarTooltips();
        } else {
            this.tablero.desactivarTooltips();
        }
    }

    /**
     * BLANCO gives black text on white; any other turn value falls through to the NEGRO look.
     */
    public void cambiarTurno(Arbitro arbitro) {
        if (arbitro.obtenerTurno() == Turno.BLANCO) {
            bTurno.setBackground(Color.WHITE);
            bTurno.setForeground(Color.BLACK);
            bTurno.setText(BLANCO);
        } else {
            bTurno.setBackground(Color.BLACK);
            bTurno.setForeground(Color.WHITE);
            bTurno.setText(NEGRO);
        }
    }

    // Se da color al botón indicando cuál fue el último color seleccionado por el jugador
    public void cambiarColores(Arbitro arbitro) {
        // A null last move means that side has not played yet, and its button keeps what it showed
        // before (gray and empty after a start or restart). The returned color picks the
        // background through ColorUtil and also supplies the button text.
        if (arbitro.obtenerUltimoMovimiento(Turno.NEGRO) != null) {
            bUltimoMovimientoTurnoNegro.setBackground(ColorUtil.traducirColorFondo(arbitro.obtenerUltimoMovimiento(
                    Turno.NEGRO)));
            bUltimoMovimientoTurnoNegro.setText(arbitro.obtenerUltimoMovimiento(Turno.NEGRO).toString());
        }
        if (arbitro.obtenerUltimoMovimiento(Turno.BLANCO) != null) {
            bUltimoMovimientoTurnoBlanco.setBackground(ColorUtil.traducirColorFondo(arbitro.obtenerUltimoMovimiento(
                    Turno.BLANCO)));
            bUltimoMovimientoTurnoBlanco.setText(arbitro.obtenerUltimoMovimiento(Turno.BLANCO).toString());
        }
    }

    @Override
    public void actionPerformed(ActionEvent arg) {
        LOGGER.info(() -> "Procesando evento en barra mensaje");
        try {
            // The source is recognised by its label text, so the check depends on the button
            // keeping exactly that text. The dialog is modal, so the board restarts only after the
            // user closes it.
            if (((JButton) arg.getSource()).getText().equals("Reiniciar")) {
                JOptionPane.showMessageDialog(this, "La partida se reiniciará.", "Reiniciar partida.",
                        JOptionPane.INFORMATION_MESSAGE);
                tablero.reiniciar();
            }
        } catch (Exception e) {
            // Any exception is caught and only a fixed message is logged, so it does not propagate
            // onto the Swing event thread. This includes a source that is not a JButton and a
            // failure inside the board's restart.
            LOGGER.severe(() -> "Error grave procesando evento en barra mensaje");
        }
    }

    /**
     * Returns the turn and last-move buttons to the state inicializarGUI builds; the tooltip
     * checkbox keeps its current selection.
     */
    protected void reiniciar() {
        LOGGER.info(() -> "Reiniciando barra de mensajes");
        bTurno.setText(NEGRO);
        bTurno.setForeground(Color.WHITE);
        bTurno.setBackground(Color.BLACK);
        bUltimoMovimientoTurnoBlanco.setBackground(Color.GRAY);
        bUltimoMovimientoTurnoNegro.setBackground(Color.GRAY);
        bUltimoMovimientoTurnoNegro.setText("");
        bUltimoMovimientoTurnoBlanco.setText("");
        this.updateUI();
    }
}
