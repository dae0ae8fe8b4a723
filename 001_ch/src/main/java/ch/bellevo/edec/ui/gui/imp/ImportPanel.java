/*
 * Import screen: a heading label above a scrollable table taken from the shared import model of
 * the GUI service.
 */
package ch.bellevo.edec.ui.gui.imp;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.imp.ImportModel;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import net.miginfocom.swing.MigLayout;

public class ImportPanel extends DefaultPanel {

    /**
     * Field initializers run before the constructor body, so model is already set when
     * createImportPanel uses it.
     */
    private ImportModel model = Services.get(IGuiService.class).getImportModel();

    public ImportPanel() {
        createImportPanel();
    }

    private void createImportPanel() {
        // Two columns, the first at least 200px wide. The rows are a 50px heading row and a
        // growing row for the table, which spans both columns.
        setLayout(new MigLayout("fill", "0[fill, 200::][]0", "0[50]0[grow, fill]0"));
        add(new Label(String.format("<html><h2>%s</h2></html>", Services.getText(1504))), "gapx 5, wrap");
        JScrollPane scrollPane = new JScrollPane(model.getTable());
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        add(scrollPane, "spanx 2");
    }

}
