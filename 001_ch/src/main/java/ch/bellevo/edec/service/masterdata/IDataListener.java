/*
 * Callback notified with the new node whenever master data of its type is set.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.masterdata.DataNode;

public interface IDataListener<T extends DataNode> {

    void changed(T value);
}
