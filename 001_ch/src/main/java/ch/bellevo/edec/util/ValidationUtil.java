package ch.bellevo.edec.util;

import java.util.regex.Pattern;

/**
 * Format checks for user input.
 */
public class ValidationUtil {

    /**
     * A local part, one @ and a domain with at least one dot, none of them with whitespace or a
     * further @, e.g. "info@example.ch".
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

    /**
     * Checks the form of a single bare address (no display name); null is not valid.
     */
    public static boolean isValidEmailAddress(String address) {
        if (address == null) {
            return false;
        }
        return EMAIL_PATTERN.matcher(address).matches();
    }

}
