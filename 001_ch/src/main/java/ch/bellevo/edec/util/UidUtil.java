/*
 * Validates UID strings such as CHE-123.456.789, where the dash and dots are optional, and strips
 * their separators.
 */
package ch.bellevo.edec.util;

import java.util.regex.Pattern;

public class UidUtil {

	private static final Pattern UID_PATTERN = Pattern.compile("CHE-?\\d{3}[.]?\\d{3}[.]?\\d{3}"); //$NON-NLS-1$

	public static boolean isValidUid(final String input) {
		return UID_PATTERN.matcher(input).matches();
	}

	public static String getEdecSchemaUid(final String uid) {
		// Also removes spaces, which isValidUid does not allow; for example "CHE-123.456.789"
		// becomes "CHE123456789".
		return uid.replaceAll("[-. ]", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
