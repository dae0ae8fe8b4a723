/*
 * Callback that receives the current index whenever it is delivered, and a signal when it is
 * cleared.
 */
package ch.bellevo.edec.service.index;

import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;

public interface IIndexChangeListener <X extends IndexEntryBase, T extends IndexBase<X>> {
    void changed(T index);
    void clear();
}
