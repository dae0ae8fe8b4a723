/*
 * Exposes two boolean models, built over the EVV info's auto-download-after-startup and
 * auto-archive nodes. Checkboxes bind to these to edit the two flags.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.EVVInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;

public class OptionDialogEvvPm implements IPm {

    private BooleanPm autoDownloadAfterStartup;
    private BooleanPm autoArchive;

    public OptionDialogEvvPm(EVVInfo info) {
        autoDownloadAfterStartup = new BooleanPm(info.getAutoDownloadAfterStartup());
        autoArchive = new BooleanPm(info.getAutoArchive());
    }

    public BooleanPm getAutoArchive() {
        return autoArchive;
    }

    public BooleanPm getAutoDownloadAfterStartup() {
        return autoDownloadAfterStartup;
    }

}
