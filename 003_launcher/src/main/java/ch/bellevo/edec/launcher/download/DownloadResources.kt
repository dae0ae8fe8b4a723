package ch.bellevo.edec.launcher.download

import ch.bellevo.edec.launcher.JnlpFile
import ch.bellevo.edec.launcher.configuration.LaunchConfiguration
import ch.bellevo.edec.launcher.util.ObservableCountingInputStream
import ch.bellevo.edec.launcher.util.parallelMap
import ch.bellevo.edec.util.XMLUtil
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers

/**
 * Brings targetDir up to date with the JNLP at jnlpUrl. The resources are served from the same directory as the JNLP;
 * each one whose local file is missing or differs in length from the server's Content-Length is downloaded into its
 * temp file and then renamed. Native libs are unzipped into their zipDirectory. run.jnlp is written last, so targetDir
 * always holds a complete configuration for a local launch. progress receives the overall percentage, 0 to 100.
 *
 * @throws JnlpDownloadFailed if the JNLP cannot be downloaded
 */
suspend fun downloadResources(jnlpUrl: String, targetDir: File, progress: (Int) -> Unit): LaunchConfiguration {
    val jnlpBytes = try {
        open(jnlpUrl, "GET").inputStream.use { it.readBytes() }
    } catch (e: IOException) {
        throw JnlpDownloadFailed(jnlpUrl, e)
    }
    val jnlpFile = JnlpFile(XMLUtil.read(jnlpBytes.inputStream()), basePath = jnlpUrl.substringBeforeLast('/'))
    val jnlpResources = jnlpFile.downloadableResources.toList()
    val resources = jnlpResources.parallelMap(Dispatchers.IO) {
        DownloadResource(it.toLocalFilePath(targetDir), it.getUrl(), open(it.getUrl(), "HEAD").contentLengthLong, it.unzipRequired)
    }

    val downloads = resources.filter { it.needsDownload }
    val totalBytes = downloads.sumOf { it.fileSize }
    val doneBytes = AtomicLong()
    progress(0)
    downloads.parallelMap(Dispatchers.IO) { resource ->
        download(resource) { progress((doneBytes.addAndGet(it) * 100 / totalBytes).toInt()) }
    }
    resources.filter { it.unzipRequired && (it.needsDownload || !it.zipDirectory.exists()) }
        .forEach { unzip(it) }

    targetDir.resolve("run.jnlp").writeBytes(jnlpBytes)
    progress(100)
    return LaunchConfiguration(jnlpFile, jnlpResources.zip(resources).toMap())
}

/**
 * A temp file completed by an earlier attempt is only renamed. bytesRead receives the bytes read so far in chunks,
 * adding up to fileSize.
 */
private fun download(resource: DownloadResource, bytesRead: (Long) -> Unit) {
    resource.file.parentFile.mkdirs()
    var reported = 0L
    if (!resource.tempFileValid) {
        ObservableCountingInputStream(open(resource.url, "GET").inputStream) { reported += it; bytesRead(it) }.use { input ->
            resource.tempFile.outputStream().use { input.copyTo(it) }
        }
    }
    bytesRead(resource.fileSize - reported)
    Files.move(resource.tempFile.toPath(), resource.file.toPath(), StandardCopyOption.REPLACE_EXISTING)
}

private fun unzip(resource: FileResource) {
    val directory = resource.zipDirectory
    ZipFile(resource.file).use { zip ->
        zip.entries().asSequence().filter { !it.isDirectory }.forEach { entry ->
            val target = directory.resolve(entry.name)
            target.parentFile.mkdirs()
            zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
        }
    }
}

/**
 * Any answer other than 200 OK is an IOException.
 */
private fun open(url: String, method: String): HttpURLConnection {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
        throw IOException("HTTP ${connection.responseCode} ${connection.responseMessage}: $url")
    }
    return connection
}
