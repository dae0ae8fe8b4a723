/*
 * Names the three sort states that can be stored. Each constant maps itself to the matching SwingX
 * SortOrder through its own override of getSortOrder.
 */
package ch.bellevo.edec.model.config.pref.memento;

import org.jdesktop.swingx.decorator.SortOrder;

public enum SortOrderMemento {

    ascending {
        @Override
        public SortOrder getSortOrder() {
            return SortOrder.ASCENDING;
        }
    },
    descending {
        @Override
        public SortOrder getSortOrder() {
            return SortOrder.DESCENDING;
        }
    },
    unsorted {
        @Override
        public SortOrder getSortOrder() {
            return SortOrder.UNSORTED;
        }
    };

    /**
     * Every constant must supply a body for this; a new constant without one does not compile.
     */
    public abstract SortOrder getSortOrder();

}
