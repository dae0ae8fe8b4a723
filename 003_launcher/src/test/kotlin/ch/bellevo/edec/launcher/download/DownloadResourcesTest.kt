/*
 * Runs downloadResources against a local HTTP server that serves an in-memory map of files. The
 * tests check the files written to the working directory, the unzipped native library, the
 * resource map of the returned configuration, the progress reports, and the failure raised for a
 * missing JNLP.
 */
package ch.bellevo.edec.launcher.download

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class DownloadResourcesTest {

    @TempDir
    lateinit var workingDir: File

    /**
     * Keyed by request path. A test fills it before calling downloadResources, and the server
     * reads it on its own threads.
     */
    private val files = HashMap<String, ByteArray>()

    /**
     * Serves the files map with Content-Length (GET and HEAD), 404 for anything else.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            when {
                // A length of -1 sends no body. open() treats any status other than 200 as an
                // IOException.
                body == null -> exchange.sendResponseHeaders(404, -1)
                exchange.requestMethod == "HEAD" -> {
                    exchange.responseHeaders.set("Content-Length", body.size.toString())
                    // HEAD sends no body, so Content-Length is set by hand. downloadResources
                    // compares that value with the local file length to decide what to fetch.
                    exchange.sendResponseHeaders(200, -1)
                }
                else -> {
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                }
            }
            exchange.close()
        }
        // The server is bound to port 0 and started at construction, so baseUrl can read the free
        // port it was given.
        start()
    }

    private val baseUrl = "http://127.0.0.1:${server.address.port}"

    @AfterEach
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun downloadsJnlpAndResourcesFromTheJnlpDirectory() {
        // 50,000 distinct bytes let the byte comparison catch a truncated or reordered copy.
        val mainJar = ByteArray(50_000) { it.toByte() }
        // A zip holding lib/native.so, which unzip() is expected to extract below native__V3.
        val nativeJar = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("lib/native.so"))
                it.write("native".toByteArray())
            }
        }.toByteArray()
        // The JNLP sits under /app, so every href resolves below /app.
        files["/app/run.jnlp"] = """
            <jnlp spec="1.0+" version="1.0.0">
              <resources>
                <jar href="app.jar" version="1.0" main="true"/>
                <jar href="lib/dep.jar" version="2.1"/>
                <nativelib href="native.jar" version="3"/>
              </resources>
            </jnlp>""".trimIndent().toByteArray()
        files["/app/app__V1.0.jar"] = mainJar
        files["/app/lib/dep__V2.1.jar"] = "dep".toByteArray()
        files["/app/native__V3.jar"] = nativeJar
        // Progress is reported from downloads running in parallel on the IO dispatcher.
        val progress = CopyOnWriteArrayList<Int>()

        val configuration = runBlocking { downloadResources("$baseUrl/app/run.jnlp", workingDir) { progress.add(it) } }

        val jars = workingDir.resolve("jars")
        assertArrayEquals(files["/app/run.jnlp"], workingDir.resolve("run.jnlp").readBytes())
        assertArrayEquals(mainJar, jars.resolve("app__V1.0.jar").readBytes())
        assertArrayEquals("dep".toByteArray(), jars.resolve("lib/dep__V2.1.jar").readBytes())
        assertArrayEquals(nativeJar, jars.resolve("native__V3.jar").readBytes())
        assertEquals("native", jars.resolve("native__V3/lib/native.so").readText())
        assertEquals(
            setOf("app__V1.0.jar", "dep__V2.1.jar", "native__V3.jar"),
            configuration.resources.values.map { it.file.name }.toSet())
        // Every downloadable resource of the JNLP is a key.
        assertEquals(configuration.jnlpFile.downloadableResources.toSet(), configuration.resources.keys)
        // Progress gets 0, at least one report per download, and then 100, so three downloads give
        // more than two entries.
        assertTrue(progress.size > 2)
        assertEquals(100, progress.last())
    }

    @Test
    fun missingJnlpIsJnlpDownloadFailed() {
        assertThrows<JnlpDownloadFailed> {
            // /run.jnlp is not in the map, so the 404 becomes JnlpDownloadFailed.
            runBlocking { downloadResources("$baseUrl/run.jnlp", workingDir) {} }
        }
    }
}
