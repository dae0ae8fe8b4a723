/*
 * Stands for the proxy option taken from system properties. It gives a label and
 * ProxyType.systemProxy but no icon.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ProxyType;
import ch.bellevo.edec.service.Services;

import java.nio.file.Path;

import javax.swing.JPanel;

/**
 * Item which represents a proxy configuration through the system properties
 *
 *
 */
public final class SystemProxyItem implements IProxyResponsiveItem {

    /**
     * No fields are added, so the given panel keeps whatever it already holds.
     */
    @Override
    public void createContent(JPanel panel) {

    }

    @Override
    public Path getIconPath() {
        return null;
    }

    @Override
    public String getLabel() {
        return Services.getText(4446);
    }

    @Override
    public ProxyType getProxyType() {
        return ProxyType.systemProxy;
    }

}
