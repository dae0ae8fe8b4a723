package ch.bellevo.edec.ui.gui.sendinglist;

import ch.bellevo.edec.model.infra.node.DecimalNode;

import java.util.Comparator;

/**
 * Compares decimal nodes by their numeric value; nodes without a value sort first. Values must be
 * DecimalNode, or the casts throw.
 */
public class DecimalNodeComparator implements Comparator<Object> {

    @Override
    public int compare(final Object o1, final Object o2) {
        final Double value1 = ((DecimalNode)o1).getValue();
        final Double value2 = ((DecimalNode)o2).getValue();
        if (value1 == null || value2 == null) {
            return value1 == null ? (value2 == null ? 0 : -1) : 1;
        }
        return value1.compareTo(value2);
    }

}
