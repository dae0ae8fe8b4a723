/*
 * Compares any two objects by the number formed from the digits of their toString value, and falls
 * back to string order when that number can't be formed.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import java.util.Comparator;
import java.util.regex.Pattern;

public class MixedIntegralComparator implements Comparator<Object> {

    private Pattern pattern = Pattern.compile("\\D");

    @Override
    public int compare(final Object o1, final Object o2) {
        // Neither argument may be null, because toString is called directly.
        final String str1 = o1.toString();
        final String str2 = o2.toString();
        // For example, "AB-120" gives 120 and "AB-99" gives 99, so "AB-120" sorts after "AB-99",
        // even though plain string order would put it first.
        final String digits1 = pattern.matcher(str1).replaceAll(""); 
        final String digits2 = pattern.matcher(str2).replaceAll("");
        // If either value has no digits, string order is used.
        if(digits1.isEmpty() || digits2.isEmpty()){
            return str1.compareTo(str2);
        }
        try {
            final long i1 = Long.parseLong(digits1);
            final long i2 = Long.parseLong(digits2);
            return (int) Math.signum(i1 - i2);
        } catch (NumberFormatException e) {
            // This is reached when the digits are too many for a long.
            return str1.compareTo(str2);
        }
    }

}
