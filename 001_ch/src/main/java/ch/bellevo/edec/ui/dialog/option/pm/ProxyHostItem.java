/*
 * Offers the user-defined proxy option as one row of label and field pairs built from the host and
 * port values of the shared OptionDialogProxyPm. It reports ProxyType.userProxy as its type.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ProxyType;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import java.nio.file.Path;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Item to configure a proxy with host and port
 *
 */
public final class ProxyHostItem implements IProxyResponsiveItem {

    private final OptionDialogProxyPm pm;

    public ProxyHostItem(OptionDialogProxyPm pm) {
        this.pm = pm;
    }

    @Override
    public void createContent(JPanel panel) {
        panel.setLayout(new MigLayout("", "[]", "[]"));
        JPanel hostPanel = new JPanel();
        // The four columns hold a label, a 200-wide host field, a 10-pixel gap, a label and a
        // 50-wide port field, and both fields fill their cells.
        hostPanel.setLayout(new MigLayout("", "[][200, fill]10[][50, fill]", "[]"));
        hostPanel.setOpaque(false);
        hostPanel.add(new Label(Services.getText(4422)));
        hostPanel.add(new StringField(pm.getHttpHost()));
        hostPanel.add(new Label(Services.getText(4423)));
        hostPanel.add(new StringField(pm.getHttpPort()));
        // The wrap constraint ends the row in the outer single-column layout after the host panel.
        panel.add(hostPanel, "wrap");
    }

    @Override
    public Path getIconPath() {
        return null;
    }

    @Override
    public String getLabel() {
        return Services.getText(4445);
    }

    @Override
    public ProxyType getProxyType() {
        return ProxyType.userProxy;
    }

}
