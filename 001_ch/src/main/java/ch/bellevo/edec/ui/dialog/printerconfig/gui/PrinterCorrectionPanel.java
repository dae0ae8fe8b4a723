/*
 * Lays out the print offset tab, with the shared banner on top and a grid below holding one row
 * per form page. For each FormConfigPm from the pm it adds a row for the front page and, when
 * there is one, a second row for the back. Each row binds two text fields to the page pm's x and y
 * documents, so typing edits the pm's values directly.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.FormConfigPm;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.FormPageConfigPm;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.PrinterConfigPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LabelField;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class PrinterCorrectionPanel extends DefaultPanel {

    private final PrinterConfigPm pm;

    public PrinterCorrectionPanel(PrinterConfigPm pm) {
        this.pm = pm;
        setLayout(new BorderLayout());
        add(new PrinterCorrectionHeadPanel(), BorderLayout.NORTH);
        add(createContent(), BorderLayout.CENTER);
    }

    private JComponent createContent() {
        DefaultPanel contentPanel = new DefaultPanel();
        // Seven columns hold the icon, name, x field, mm, y field, mm and printer name, and the
        // headers span 2+2+2+1 = 7 so they line up over them.
        contentPanel.setLayout(new MigLayout("", "[][]20[][]20[][]20[200,fill]", ""));
        contentPanel.add(new Label(Services.getText(4604), true), "span 2");
        contentPanel.add(new Label(Services.getText(4605), true), "span 2");
        contentPanel.add(new Label(Services.getText(4606), true), "span 2");
        contentPanel.add(new Label(Services.getText(4607), true), "wrap");
        for (FormConfigPm formConfigPm : pm.getFormConfigPms()) {
            createContent(contentPanel, formConfigPm);
        }
        return contentPanel;
    }

    private void createContent(DefaultPanel contentPanel, FormConfigPm pm) {
        FormPageConfigPm front = pm.getFrontPm();
        FormPageConfigPm back = pm.getBackPm();
        String nameFront = null;
        String nameBack = null;
        // A form without a back page yields only the front row.
        if (back == null) {
            nameFront = front.getPrintName();
        } else {
            nameFront = front.getPrintName();
            nameBack = back.getPrintName();
        }
        addFormPageControls(contentPanel, front, nameFront);
        if (back == null) {
            return;
        }
        addFormPageControls(contentPanel, back, nameBack);
    }

    /**
     * Adds exactly seven cells and ends with wrap, so each page fills one full grid row.
     */
    private void addFormPageControls(DefaultPanel contentPanel, FormPageConfigPm pm, String name) {
        IconDisplay iconDisplay = new IconDisplay(pm.getIcon());
        iconDisplay.setBackground(Color.DARK_GRAY);
        iconDisplay.setOpaque(true);
        contentPanel.add(iconDisplay, "width 40!, height 40!");
        contentPanel.add(new Label(name));
        JTextField fieldx = new JTextField();
        // The field shows and edits the pm's x document itself instead of a copy.
        fieldx.setDocument(pm.getDx());
        contentPanel.add(fieldx, "width 60!");
        contentPanel.add(new JLabel("mm"));
        JTextField fieldy = new JTextField();
        fieldy.setDocument(pm.getDy());
        contentPanel.add(fieldy, "width 60!");
        contentPanel.add(new JLabel("mm"), "");
        // The last column shows the page's selected printer name, and wrap starts the next page
        // row.
        contentPanel.add(new LabelField(pm.getSelectedPrinterName(), false), "wrap");
    }

}
