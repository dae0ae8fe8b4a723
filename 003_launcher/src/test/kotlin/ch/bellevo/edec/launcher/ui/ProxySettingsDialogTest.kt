/*
 * Fills in and saves the proxy settings dialog on the event thread. It then shows that the next
 * download goes through the saved proxy: a local server stands in the proxy's place and records
 * each request it receives.
 */
package ch.bellevo.edec.launcher.ui

import ch.bellevo.edec.launcher.download.JnlpDownloadFailed
import ch.bellevo.edec.launcher.download.downloadResources
import ch.bellevo.edec.service.Services
import ch.bellevo.edec.service.config.IConfigService
import ch.bellevo.edec.service.proxy.IProxyService
import com.sun.net.httpserver.HttpServer
import java.awt.event.ActionEvent
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JButton
import javax.swing.JDialog
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/**
 * The proxy settings dialog (needs a display, as the build has): what it saves carries the next
 * download.
 */
class ProxySettingsDialogTest {

    @TempDir
    lateinit var workingDir: File

    @Test
    fun savedProxyCarriesTheNextDownload() {
        File(System.getProperty("user.home")).mkdirs()
        val requests = CopyOnWriteArrayList<String>()
        // Answers every request with 404, so the download fails after reaching it, and the list
        // shows which URLs were sent through it.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            // as LauncherPm.uiInstantiated does before the first download
            Services.get(IProxyService::class.java).init()
            lateinit var dialog: JDialog
            SwingUtilities.invokeAndWait {
                val pm = ProxySettingsDialogPm()
                pm.proxyPm.useProxyPm.isSelected = true
                pm.proxyPm.httpHost.remove(0, pm.proxyPm.httpHost.length)
                pm.proxyPm.httpHost.insertString(0, "127.0.0.1", null)
                pm.proxyPm.httpHost.triggerDataChanged()
                pm.proxyPm.httpPort.remove(0, pm.proxyPm.httpPort.length)
                pm.proxyPm.httpPort.insertString(0, proxy.address.port.toString(), null)
                pm.proxyPm.httpPort.triggerDataChanged()
                val save = JButton(pm.saveAction)
                dialog = JDialog().apply { add(save); pack(); isVisible = true }
                // Saving runs inside invokeAndWait, so the dialog and the stored configuration are
                // settled before the checks below.
                pm.saveAction.actionPerformed(ActionEvent(save, ActionEvent.ACTION_PERFORMED, "save"))
            }
            // Saving closes the dialog.
            assertFalse(dialog.isVisible)
            val saved = Services.get(IConfigService::class.java).proxyConfiguration.proxyInfo.proxyHost
            // The proxy's port is stored as the HTTP proxy port.
            assertEquals(proxy.address.port.toString(), saved.httpPort.value)

            // nothing listens on port 1: only the proxy can answer
            assertThrows<JnlpDownloadFailed> {
                // Nothing listens on port 1, so a request sent directly would fail to connect.
                runBlocking { downloadResources("http://127.0.0.1:1/run.jnlp", workingDir) {} }
            }
            // A proxy receives the full URL of the target. Exactly one request arrived: the JNLP
            // GET, whose 404 ends the download before any HEAD request.
            assertEquals(listOf("http://127.0.0.1:1/run.jnlp"), requests)
        } finally {
            proxy.stop(0)
        }
    }
}
