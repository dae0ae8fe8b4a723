/*
 * Two-row form for proxy credentials: a user text field and a password field, each bound to
 * OptionProxyAuthPm and preceded by its label. The label column is at least 92 wide, and the field
 * column is 200 wide and filled.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionProxyAuthPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.PasswordField;
import ch.bellevo.edec.ui.gui.control.StringField;

import net.miginfocom.swing.MigLayout;

public final class OptionProxyAuthPanel extends DefaultPanel {

    public OptionProxyAuthPanel(OptionProxyAuthPm pm) {
        setLayout(new MigLayout("fill", "[92::][200, fill]", "[][]"));
        add(new Label(Services.getText(4425)));
        add(new StringField(pm.getUser()), "wrap");
        add(new Label(Services.getText(4426)));
        add(new PasswordField(pm.getPassword()));
    }
}
