/*
 * Options tab with two boolean fields, one bound to the pm's auto-download-after-startup flag and
 * one to its auto-archive flag, each followed by an info icon. A separator spanning both columns
 * sits between them, and the first column grows so the icons stay at the right.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogEvvPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;

import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class OptionEvvPanel extends DefaultPanel {

    public OptionEvvPanel(OptionDialogEvvPm pm) {
        setLayout(new MigLayout("", "[grow][]", ""));
        add(new BooleanField(pm.getAutoDownloadAfterStartup(), getText(4416)));
        add(new InfoIcon(), "wrap");
        add(new JSeparator(), "spanx 2, growx, wrap");
        add(new BooleanField(pm.getAutoArchive(), getText(4413)));
        add(new InfoIcon(), "wrap");
    }
}
