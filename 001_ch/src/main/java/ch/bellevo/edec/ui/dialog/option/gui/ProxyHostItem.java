/*
 * Supplies an option item whose content is one proxy host panel built on the given proxy
 * presentation model, with its caption from the text service and a null icon path.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogProxyPm;
import ch.bellevo.edec.util.ui.ResponsiveItem;

import java.nio.file.Path;

import javax.swing.JPanel;

public final class ProxyHostItem implements ResponsiveItem {

    private final OptionDialogProxyPm pm;

    public ProxyHostItem(OptionDialogProxyPm pm) {
        this.pm = pm;
    }

    @Override
    public void createContent(JPanel panel) {
        panel.add(new OptionProxyHostPanel(pm));
    }

    @Override
    public Path getIconPath() {
        return null;
    }

    @Override
    public String getLabel() {
        return Services.getText(4420);
    }

}
