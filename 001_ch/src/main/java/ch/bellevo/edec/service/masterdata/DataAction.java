/*
 * Callback that receives a master data node once a job has produced it.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.masterdata.DataNode;

public interface DataAction<T extends DataNode> {

    void handle(T masterData);
}
