/*
 * Lays out a read-only information grid in three columns. The first titled block holds label/value
 * rows for license data, versions, memory and the certificate end date. The second holds one row
 * per connection check, using the status icons owned by InfoDialogPm. Every value is read once,
 * when the panel is constructed, so later changes do not appear.
 */
package ch.bellevo.edec.ui.dialog.info.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.info.pm.InfoDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.util.SystemUtil;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import net.miginfocom.swing.MigLayout;

public class InfoPanel extends DefaultPanel {

    public InfoPanel(InfoDialogPm pm) {
        setLayout(new MigLayout("", //
                "[fill]20[]5[grow, fill]", //
                "[][][][][][][][][]10[][][][][]"));
        // Each info row puts its label in column one and its value across columns two and three at
        // a fixed 274 pixels; wrap ends the row.
        addTitel(getText(3910));
        add(new Label(Services.getText(3900)));
        add(asField(pm.getLicenseKey()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3901)));
        add(asField(pm.getCompany()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3902)));
        add(asField(pm.getCity()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3919)));
        add(asField(Services.get(IConfigService.class).getVersionString() + " " + SystemUtil.getDeployString()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3916)));
        add(asField(SystemUtil.getOsNameAndVersion()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3917)));
        add(asField(SystemUtil.getRuntimeVersion()), "wrap, span 2, width 274!");
        add(new Label("Launcher Version"));
        add(asField(SystemUtil.getLauncherVersion()), "wrap, span 2, width 274!");
        add(new Label("Memory"));
        add(asField(SystemUtil.getMemoryInfo()), "wrap, span 2, width 274!");
        add(new Label(Services.getText(3920)));
        add(asField(SystemUtil.getCertificateEndDate()), "wrap, span 2, width 274!");
        addTitel(getText(3911));
        // Each check row uses all three columns: a text field, the pm's status icon at a fixed
        // 69×20, and a second text field before the wrap.
        add(asField(Services.getText(3903)));
        add(pm.getDownloadCheck(), "width 69!, height 20!");
        add(asField(Services.getText(3904)), "wrap");
        add(asField(Services.getText(3905)));
        add(pm.getBelleVoCheck(), "width 69!, height 20!");
        add(asField(Services.getText(3906)), "wrap");
        add(asField(Services.getText(3907)));
        add(pm.getEZVProdCheck(), "width 69!, height 20!");
        add(asField(Services.getText(3908)), "wrap");
        add(asField(Services.getText(3913)));
        add(pm.getEZVTestCheck(), "width 69!, height 20!");
        add(asField(Services.getText(3914)), "wrap");
    }

    /**
     * The title spans all three columns and wraps, so it always sits on its own row.
     */
    private void addTitel(String title) {
        add(new Label("<html><h3>" + title + "</h3></html>"), "span 3, wrap");
    }

    /**
     * A non-editable, borderless JTextField looks like a label, but the user can still select and
     * copy its text.
     */
    private Component asField(String text) {
        JTextField result = new JTextField();
        result.setEditable(false);
        result.setText(text);
        result.setBorder(new EmptyBorder(0, 0, 0, 0));
        return result;
    }

}
