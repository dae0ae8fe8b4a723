/*
 * Settings for module import: an automatic download flag with a time string, a
 * download-after-startup flag, both flags declared false by default, and a mandatory set of column
 * descriptions.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.config.conf.extract.ColInfos;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.dialog.export.IColDesc;

import java.util.List;

public class ModuleImportInfo extends ModelNode {

    @defaultValue("false")
    private BooleanNode autoDownload;

    /**
     * The default "01:00" is kept as text; its format is not checked in this class.
     */
    @defaultValue("01:00")
    private StringNode autoDownloadTime;

    @defaultValue("false")
    private BooleanNode downloadAfterStartup;

    @mandatory
    private ColInfos colInfos;

    public BooleanNode getAutoDownload() {
        return autoDownload;
    }

    public BooleanNode getDownloadAfterStartup() {
        return downloadAfterStartup;
    }

    public StringNode getDownloadTime() {
        return autoDownloadTime;
    }
    
    public ColInfos getColInfos() {
        return colInfos;
    }

    /**
     * Passes the column descriptions straight to colInfos, so this relies on the mandatory
     * colInfos node being set before the call.
     */
    public void update(List<? extends IColDesc> list) {
        colInfos.update(list);
    }

}
