/*
 * Sorts EdecDateNode values by the number formed from their digits, and falls back to string order
 * when that number can't be formed.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import ch.bellevo.edec.model.infra.node.EdecDateNode;

import java.util.Comparator;
import java.util.regex.Pattern;

public class EdecDateNodeComparator implements Comparator<Object> {

    private Pattern pattern = Pattern.compile("\\D");

    @Override
    public int compare(final Object o1, final Object o2) {
        final String str1 = ((EdecDateNode)o1).getStringValue();
        final String str2 = ((EdecDateNode)o2).getStringValue();
        // Every non-digit is removed. For example, "01.02.2023" becomes 1022023 and "15.01.2023"
        // becomes 15012023, so the first sorts before the second.
        final String digits1 = pattern.matcher(str1).replaceAll(""); 
        final String digits2 = pattern.matcher(str2).replaceAll("");
        // If either value has no digits at all, plain string order is used.
        if(digits1.isEmpty() || digits2.isEmpty()){
            return str1.compareTo(str2);
        }
        try {
            final long i1 = Long.parseLong(digits1);
            final long i2 = Long.parseLong(digits2);
            return (int) Math.signum(i1 - i2);
        } catch (NumberFormatException e) {
            return str1.compareTo(str2);
        }
    }

}
