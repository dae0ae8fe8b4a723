/*
 * Builds a white, gray-bordered header whose single label shows localized text 4616 wrapped in
 * HTML, so the text can wrap as multiple lines inside the fixed-width column.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class PrinterNameCorrectionHeaderPanel extends JPanel {

    public PrinterNameCorrectionHeaderPanel() {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));

        // The first column is held at exactly 500 pixels, and push moves any second column right.
        // The single row is 100 pixels high.
        setLayout(new MigLayout("", "[500!]push[]50", "[100]"));
        add(new Label("<html>"+Services.getText(4616)+"</html>"));
    }

}
