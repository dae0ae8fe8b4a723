/*
 * Pairs a file with an unzip flag; zipDirectory maps lib/x.zip to lib/x.
 */
package ch.bellevo.edec.launcher.download

import java.io.File

open class FileResource(
    val file: File,
    val unzipRequired: Boolean
) {

    val zipDirectory: File
        get() = file.parentFile.resolve(file.nameWithoutExtension)
}
