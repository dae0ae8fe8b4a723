/*
 * Builds number formats that use an apostrophe as the thousands separator, which format relies on,
 * and parses integers. isInteger only answers yes or no, while parseInteger reports bad text
 * through Check.fail.
 */
package ch.bellevo.edec.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Utility methods for numbers
 *
 */
public class NumberUtil {

    public static final long ONE_MILLION = 1000000;

    /**
     * Starts from the default locale's number format, so grouping size and rounding come from that
     * locale, then forces a point as the decimal mark. Each call returns a new instance.
     */
    public static DecimalFormat createNumberFormat() {
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance();
        DecimalFormatSymbols formatSymbols = numberFormat.getDecimalFormatSymbols();
        formatSymbols.setGroupingSeparator('\'');
        formatSymbols.setDecimalSeparator('.');
        numberFormat.setDecimalFormatSymbols(formatSymbols);
        return numberFormat;
    }

    public static DecimalFormat createIntegerFormat() {
        DecimalFormat integerFormat = (DecimalFormat) NumberFormat.getIntegerInstance();
        DecimalFormatSymbols formatSymbols = integerFormat.getDecimalFormatSymbols();
        formatSymbols.setGroupingSeparator('\'');
        integerFormat.setDecimalFormatSymbols(formatSymbols);
        return integerFormat;
    }


    /**
     * A null value gives an empty string. Otherwise exactly decimals fraction digits are shown, so
     * with groups of three, format(2, 1234.5) gives "1'234.50" and format(0, 0.4) gives "0".
     */
    public static String format(int decimals, Double value) {
        if (value == null) {
            return "";
        }
        NumberFormat format = createNumberFormat();
        format.setMaximumFractionDigits(decimals);
        format.setMinimumFractionDigits(decimals);
        format.setMinimumIntegerDigits(1);
        return format.format(value);
    }

    /**
     * parseInt does not trim, so " 12" and "12.0" give false. So does null, because parseInt
     * throws NumberFormatException for it.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch  (NumberFormatException e) {
            return false;
        }
    }

    public static int parseInteger(String str) {
        try {
            return Integer.parseInt(str);
        } catch  (NumberFormatException e) {
            throw Check.fail("Not a valid Integer: " + str);
        }
    }

}
