/*
 * Builds the JRE settings from an attribute map, supplying command-line arguments and a version
 * that falls back to the running Java version when the map lacks one.
 */
package ch.bellevo.edec.launcher

import ch.bellevo.edec.launcher.util.JavaProperties
import java.io.File

data class JnlpJre(
    private val basePath: String,
    private val jreAttributes: Map<JreAttribute, String>
): JnlpResource {
    val commandLineArgs: String
        get() = jreAttributes[JreAttribute.COMMAND_LINE_ARGS] ?: ""
    val versionString = jreAttributes[JreAttribute.LAUNCHER_JRE_VERSION] ?: JavaProperties.javaVersion
    /**
     * Because fileName is empty, toLocalFilePath resolves to the jre directory itself under
     * targetDir.
     */
    override val fileName = ""

    override fun getUrl(): String = ""
    override val unzipRequired = false

    override fun toLocalFilePath(targetDir: File): File {
        val jreDir = targetDir.resolve("jre")
        return jreDir.resolve(fileName)
    }

    companion object {
        /**
         * A placeholder with no base path and version "0".
         */
        fun createEmpty() = JnlpJre("", mapOf(JreAttribute.LAUNCHER_JRE_VERSION to "0"))
    }
}
