/*
 * Describes a downloadable file and decides, by existence and exact length equal to fileSize,
 * whether it or its underscore-prefixed temp sibling is complete.
 */
package ch.bellevo.edec.launcher.download

import java.io.File

class DownloadResource(
    file: File,
    val url: String,
    val fileSize: Long,
    unzipRequired: Boolean
) : FileResource(file, unzipRequired) {

    val tempFile = File(file.parent, "_${file.name}")

    val fileValid = file.exists() && file.length() == fileSize

    val needsDownload = fileValid == false

    val tempFileValid = tempFile.exists() && tempFile.length() == fileSize
}
