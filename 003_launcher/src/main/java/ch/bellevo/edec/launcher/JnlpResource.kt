/*
 * Contract for downloadable resources; by default a local copy sits under targetDir/jars.
 */
package ch.bellevo.edec.launcher

import java.io.File

interface JnlpResource {
    fun getUrl(): String
    val fileName: String
    val unzipRequired: Boolean

    fun toLocalFilePath(targetDir: File): File {
        val jarDir = targetDir.resolve("jars")
        return jarDir.resolve(fileName)
    }
}
