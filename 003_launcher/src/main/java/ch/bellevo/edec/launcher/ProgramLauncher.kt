/*
 * Starts the GUI in a new JVM process using the java executable under the running Java's home.
 * checkJavaVersion first requires the running Java to match the JNLP JRE version. The command line
 * is then assembled in this order: memory options, launcher version property, JNLP JRE arguments,
 * a classpath of all non-native resources, the native library path and the main class. The process
 * is started without waiting for it.
 */
package ch.bellevo.edec.launcher

import ch.bellevo.edec.launcher.configuration.LaunchConfiguration
import ch.bellevo.edec.launcher.util.JavaProperties
import ch.bellevo.edec.service.Services
import ch.bellevo.edec.service.config.IConfigService
import ch.bellevo.edec.service.logging.ILoggingService
import ch.bellevo.edec.util.SystemUtil
import java.io.File

fun launchExpovit(launchConfiguration: LaunchConfiguration, memorySettings: MemorySettings) {
    val mainClass = "ch.bellevo.edec.ui.gui.ExpoVit"

    val javaHome = getJavaHomeDirectory(launchConfiguration)
    checkJavaVersion(launchConfiguration.jnlpFile.jre)
    val javaFileName = if (SystemUtil.isOsWindows()) "java.exe" else "java"
    val javaFile = javaHome.resolve("bin/$javaFileName")

    val args = ArrayList<String>()

    if (javaFile.exists()) {
        args.add(javaFile.absolutePath)

        memorySettings.addCommandLineArgs(args)

        args.add("-Dlauncher.version=" + Services.get(IConfigService::class.java).getVersionString())
        // Arguments are split on single spaces, so a value that itself contains a space cannot be
        // passed.
        if (launchConfiguration.jnlpFile.jre.commandLineArgs.isNotBlank()) {
            args.addAll(launchConfiguration.jnlpFile.jre.commandLineArgs.split(" "))
        }
        args.add("-classpath")
        args.add(launchConfiguration.resources.entries.asSequence()
                .filter { it.key is JnlpJarNativeLib == false }
                .map { it.value }
                .joinToString(File.pathSeparator) { it.file.absolutePath })
        // Native libraries contribute the directory they were unzipped into, not their archive
        // file. With no native libraries, no library path property is added.
        val nativeLibs = launchConfiguration.resources.filter { it.key is JnlpJarNativeLib }.map { it.value.zipDirectory.absolutePath }.joinToString(File.pathSeparator)
        if (nativeLibs.isNotEmpty()) {
            args.add("-Djava.library.path=$nativeLibs")
        }
        args.add(mainClass)
        Services.get(ILoggingService::class.java).logSilent("launch arguments: " + args.joinToString(" "))
        // The child shares this process's standard streams, and the call returns as soon as the
        // process has started.
        ProcessBuilder()
                .command(*args.toTypedArray())
                .inheritIO()
                .start()
    } else {
        throw RuntimeException("java.home does not exist")
    }
}

fun checkJavaVersion(jre: JnlpJre) {
    val javaVersion = Runtime.Version.parse(JavaProperties.javaVersion)
    val jnlpVersion: Runtime.Version
    try {
        jnlpVersion = Runtime.Version.parse(jre.versionString)
    } catch (e: Exception) {
        Services.get(ILoggingService::class.java).logSilent(e, "Illegal syntax for JRE version in JNLP")
        return // an unparsable JNLP version is not enforced
    }
    // Only the feature and interim numbers count: running 17.0.8 against a JNLP 17.0.2 passes,
    // while 17 against 21 throws.
    if (javaVersion.feature() != jnlpVersion.feature() || javaVersion.interim() != jnlpVersion.interim()) {
        throw RuntimeException("Update Launcher: Java version string not matching. Current Java Version is: $javaVersion, specified is $jnlpVersion")
    }
}

private fun getJavaHomeDirectory(launchConfiguration: LaunchConfiguration): File {
    val jdkFile = File(JavaProperties.javaHome)
    Services.get(ILoggingService::class.java).logSilent("Using Java from: $jdkFile")
    return jdkFile
}
