/*
 * Derives a second license number from the first by a bitwise AND with a fixed mask.
 */
package ch.bellevo.edec.util;

public class LicenseUtil {

    public static long computeLicense2(long license1) {
        return license1 & 0xABCDEFABCDEFL;
    }


}
