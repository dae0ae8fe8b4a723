/*
 * Starts the form editor on the Swing event thread in a maximised window, opening it on an
 * EditorModel built from a SpediFront page description.
 */
package ch.bellevo.edec.service.form.editor;

import ch.bellevo.edec.service.form.editor.gui.EditorPanel;
import ch.bellevo.edec.service.form.editor.model.EditorModel;
import ch.bellevo.edec.service.form.forms.spedi.SpediFront;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class FormEditor {

  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {

      @Override
      public void run() {
        createAndShowUi();
      }

    });
  }

  private static void createAndShowUi() {
    // These antialiasing properties are set before the frame and its components are built, so text
    // rendering can pick them up.
    System.setProperty("awt.useSystemAAFontSettings", "on");
    System.setProperty("swing.aatext", "true");
    final JFrame frame = new JFrame("Form Editor");
    // These bounds give the 1200x700 size the window takes when it leaves the maximised state.
    frame.setBounds(0, 0, 1200, 700);
    frame.setExtendedState(Frame.MAXIMIZED_BOTH);

    final EditorModel model = new EditorModel(new SpediFront());
    frame.setContentPane(new EditorPanel(frame, model));

    frame.setVisible(true);
  }

}
