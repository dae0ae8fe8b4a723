/*
 * Reads Java version, Java home and user home system properties anew on each access.
 */
package ch.bellevo.edec.launcher.util

object JavaProperties {

	val javaVersion get() = System.getProperty("java.version")
	val javaHome get() = System.getProperty("java.home")
	val userHome get() = System.getProperty("user.home")
}
