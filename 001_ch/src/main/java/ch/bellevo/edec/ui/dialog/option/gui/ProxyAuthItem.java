/*
 * Supplies an option item that lays out a labelled user field and a password field in a two-row
 * grid, binding each to the value the presentation model returns, and takes its caption from the
 * text service.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionProxyAuthPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.PasswordField;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.util.ui.ResponsiveItem;

import java.nio.file.Path;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class ProxyAuthItem implements ResponsiveItem {

    private final OptionProxyAuthPm pm;

    public ProxyAuthItem(OptionProxyAuthPm pm) {
        this.pm = pm;
    }

    @Override
    public void createContent(JPanel panel) {
        // The label column is at least 92 wide, and the field column prefers 200 and stretches its
        // fields across it.
        panel.setLayout(new MigLayout("fill", "[92::][200, fill]", "[][]"));
        panel.add(new Label(Services.getText(4425)));
        // "wrap" ends the first row so the password pair starts below it.
        panel.add(new StringField(pm.getUser()), "wrap");
        panel.add(new Label(Services.getText(4426)));
        panel.add(new PasswordField(pm.getPassword()));
    }

    @Override
    public Path getIconPath() {
        return null;
    }

    @Override
    public String getLabel() {
        return Services.getText(4424);
    }

}
