package ch.bellevo.edec.util;

/**
 * Represents a program version.
 */
public final class Version {

	private final int major;
	private final int minor;
	private final int patch;
	private final int buildNumber;

	public static boolean isSmaller(String first, String second) {
		Version leftVersion = new Version(first);
		Version rightVersion = new Version(second);
		return leftVersion.isSmaller(rightVersion);
	}

	/**
	 * @param first  first version
	 * @param second  second version
	 * @return  true when Major and minor are equal; otherwise false
	 */
	public static boolean majorMinorEquals(String first, String second) {
		Version leftVersion = new Version(first);
		Version rightVersion = new Version(second);
		return leftVersion.majorMinorEquals(rightVersion);
	}

	/**
	 * Accepts version strings <b>1.2.3</b> and the variant with the build number
	 * <b>1.2.3-456</b>.
	 *
	 * @param versionString
	 *   the version string.
	 */
	public Version(final String versionString) {
		// "1.2.3-456" gives major 1, minor 2, patch 3, build 456. Missing segments become 0, so
		// "1" is 1.0.0. Segments after the third are ignored. Non-numeric text throws
		// NumberFormatException. An empty major or minor counts as 0, but an empty patch throws.
		final String[] segStrs = versionString.split("\\.");

		major = segStrs.length > 0 ? segStrs[0].isEmpty() ? 0 : Integer.parseInt(segStrs[0]) : 0;
		minor = segStrs.length > 1 ? segStrs[1].isEmpty() ? 0 : Integer.parseInt(segStrs[1]) : 0;
		if (segStrs.length > 2) {
			if (segStrs[2].contains("-")) {
				final String[] patchBuildNumber = segStrs[2].split("-");
				patch = Integer.parseInt(patchBuildNumber[0]);
				buildNumber = Integer.parseInt(patchBuildNumber[1]);
			} else {
				patch = Integer.parseInt(segStrs[2]);
				buildNumber = 0; // no build number means the version is an official version
				// which has precedence over a version with build number
			}
		} else {
			patch = 0;
			buildNumber = 0; // no build number means the version is an official version
			// which has precedence over a version with build number
		}
	}

	private boolean majorMinorEquals(Version other) {
		if (major != other.major) {
			return false;
		}
		if (minor != other.minor) {
			return false;
		}
		return true;
	}

	/**
	 * Build number 0 marks an official release, which ranks above any build of the same
	 * major.minor.patch. So 1.2.3-456 is smaller than 1.2.3, and 1.2.3-5 is smaller than 1.2.3-7.
	 */
	public boolean isSmaller(final Version other) {
		if (major != other.major) {
			return major < other.major;
		}
		if (minor != other.minor) {
			return minor < other.minor;
		}
		if (patch != other.patch) {
			return patch < other.patch;
		}
		if (buildNumber == other.buildNumber) {
			return false;
		}
		if (buildNumber == 0) {
			return false;
		}
		if (other.buildNumber == 0) {
			return true;
		}
		return buildNumber < other.buildNumber;
	}

	/**
	 * @return the buildNumber, if present
	 */
	public int getBuildNumber() {
		return buildNumber;
	}

	@Override
	public String toString() {
		// Build number 0 is left out, so "1.2.3-0" prints as "1.2.3".
		return major + "." + minor + "." + patch + (buildNumber > 0 ? "-" + buildNumber : "");
	}
}
