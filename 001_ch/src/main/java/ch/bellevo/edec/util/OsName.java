package ch.bellevo.edec.util;

/** The operating systems, named as in the "os" attribute of a JNLP resources section (lower case) */
public enum OsName {

	windows, linux, mac, other;

	/** The operating system this JVM runs on, from "os.name" */
	public static OsName getOsName() {
		if (SystemUtil.isOsWindows()) {
			return windows;
		}
		String name = System.getProperty("os.name").toLowerCase();
		if (name.contains("linux")) {
			return linux;
		}
		if (name.startsWith("mac")) {
			return mac;
		}
		return other;
	}
}
