/*
 * Work to run on a master data node, possibly deferred until its type is loaded.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.masterdata.DataNode;

public interface IMasterDataJob<T extends DataNode> {

    void execute(T masterData);
}
