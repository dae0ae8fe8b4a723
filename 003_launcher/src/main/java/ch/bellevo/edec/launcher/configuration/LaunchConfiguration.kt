/*
 * Reads run.jnlp from a local directory and maps each downloadable resource to its local file and
 * an unzip flag, giving the launcher its resource map.
 */
package ch.bellevo.edec.launcher.configuration

import ch.bellevo.edec.launcher.JnlpFile
import ch.bellevo.edec.launcher.JnlpResource
import ch.bellevo.edec.launcher.download.FileResource
import java.io.File

class LaunchConfiguration(val jnlpFile: JnlpFile, val resources: Map<JnlpResource, FileResource>) {

    companion object {
        fun compileLocalConfiguration(targetDirectory: File): LaunchConfiguration {
            val jnlp = JnlpFile.readJnlpFile(targetDirectory.resolve("run.jnlp"))
            // If a resource appears twice, toMap keeps the last pair.
            return LaunchConfiguration(jnlp, jnlp.downloadableResources
                    .map { it to FileResource(it.toLocalFilePath(targetDirectory), it.unzipRequired) }
                    .toMap())
        }
    }
}
