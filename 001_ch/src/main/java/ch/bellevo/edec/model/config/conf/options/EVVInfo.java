/*
 * Two boolean option nodes, both declared with default "true": automatic download after startup
 * and automatic archiving, each exposed through a getter returning the node itself.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class EVVInfo extends ModelNode {

    @defaultValue("true")
    private BooleanNode autoDownloadAfterStartup;

    @defaultValue("true")
    private BooleanNode autoArchive;

    public BooleanNode getAutoArchive() {
        return autoArchive;
    }

    public BooleanNode getAutoDownloadAfterStartup() {
        return autoDownloadAfterStartup;
    }

}
