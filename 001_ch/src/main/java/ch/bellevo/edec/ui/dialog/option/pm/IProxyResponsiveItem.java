package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ProxyType;
import ch.bellevo.edec.util.ui.ResponsiveItem;

/**
 * Item which should be part of a ResponsivePanel for proxy setting
 *
 *
 */
public interface IProxyResponsiveItem extends ResponsiveItem {

    /**
     * @return type of proxy connection which is represented by this item
     */
    ProxyType getProxyType();
}
