/*
 * Presentation model for the launcher window. When the UI is ready, it initializes the proxy
 * service and then, on a background coroutine, downloads the JNLP-described resources into the
 * working directory, with progress posted to progressModel on the Swing thread. It then checks
 * that every resource file exists, launches Expovit and closes the window after a pause. Any
 * failure is logged, shown in red in errorLabelModel, and enables the retry, proxy-settings and
 * launch-last-configuration actions, which start disabled. Swing-bound state is only changed on
 * Dispatchers.Swing.
 */
package ch.bellevo.edec.launcher.ui

import ch.bellevo.edec.launcher.MemorySettings
import ch.bellevo.edec.launcher.configuration.LaunchConfiguration
import ch.bellevo.edec.launcher.download.JnlpDownloadFailed
import ch.bellevo.edec.launcher.download.downloadResources
import ch.bellevo.edec.launcher.launchExpovit
import ch.bellevo.edec.launcher.util.getCauses
import ch.bellevo.edec.service.Services
import ch.bellevo.edec.service.certificate.ICertificateService
import ch.bellevo.edec.service.config.IConfigService
import ch.bellevo.edec.service.logging.ILoggingService
import ch.bellevo.edec.service.proxy.IProxyService
import ch.bellevo.edec.util.GuiUtil
import ch.bellevo.edec.util.SystemUtil
import ch.bellevo.edec.util.ui.LabelModel
import java.awt.event.ActionEvent
import java.io.File
import javax.swing.AbstractAction
import javax.swing.DefaultBoundedRangeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext

const val BASE_URL = "https://launcher.vendor.example"

/**
 * Built from BASE_URL, so changing the base moves the JNLP location too. The system property
 * launcher.baseUrl, when set, replaces BASE_URL.
 */
private val JNLP get() = (System.getProperty("launcher.baseUrl") ?: BASE_URL) + "/run.jnlp"

/**
 * closeWindowListener is called on the Swing thread, once, after Expovit has been launched.
 */
class LauncherPm(private val closeWindowListener: () -> Unit) {
    /**
     * Value, extent and minimum are 0 and the maximum is 100; the download callback writes values
     * into this range.
     */
    val progressModel = DefaultBoundedRangeModel(0, 0, 0, 100)
    /**
     * Enabled only after a failure; it reruns the full download path, whose resetUiState disables
     * it again.
     */
    val retryAction: AbstractAction = object: AbstractAction(){
        init {
            isEnabled = false
            toolTip = "Erneut versuchen"
        }
        override fun actionPerformed(e: ActionEvent?) {
            downloadResources()
        }
    }
    /**
     * Enabled after the first failure and never disabled again, since resetUiState leaves it
     * alone.
     */
    val configureAction: AbstractAction = object: AbstractAction(){
        init {
            isEnabled = false
            toolTip = "Proxy Einstellungen"
        }
        override fun actionPerformed(e: ActionEvent) {
            // The event must be non-null here, because the dialog is parented to the window that
            // holds the clicked button.
            val parent = GuiUtil.getWindowAncestor(e)
            ProxySettingsDialog.show(parent)
        }
    }
    /**
     * Skips downloading and starts Expovit from a configuration compiled from the working
     * directory alone.
     */
    val launchLastValidConfigurationAction: AbstractAction = object: AbstractAction(){
        init {
            isEnabled = false
            toolTip = "Expovit starten"
        }
        override fun actionPerformed(e: ActionEvent?) {
            // Runs off the Swing thread; a compile failure or missing resources end in the error
            // report rather than a launch.
            GlobalScope.launch {
                try {
                    val configuration = LaunchConfiguration.compileLocalConfiguration(getWorkingDirectory())
                    startExpovit(configuration)
                } catch (e: Exception) {
                    reportErrorAndActivateUtilityActions(e)
                }
            }
        }
    }
    val errorLabelModel = LabelModel()

    /**
     * Runs at construction, so it precedes every download this class starts.
     */
    init {
        Services.get(ICertificateService::class.java).setTrustStoreOnly()
    }

    /**
     * The proxy service is initialized before the first download request is made.
     */
    fun uiInstantiated() {
        Services.get(IProxyService::class.java).init()
        downloadResources()
    }


    /**
     * Both callers run on the Swing thread, so the reset touches Swing models safely before the
     * work moves to Dispatchers.Default.
     */
    private fun downloadResources() {
        resetUiState()
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val file = getWorkingDirectory()
                val launchConfiguration = downloadResources(
                        JNLP, file) {
                    // This launch is a child of the surrounding coroutine, so each progress value
                    // is written on the Swing thread.
                    launch(Dispatchers.Swing) { progressModel.value = it }
                }
                // Exceptions from startExpovit, such as missing resources, also reach the catch
                // below and are wrapped as an update failure.
                startExpovit(launchConfiguration)
            } catch (e: Exception) {
                // JnlpDownloadFailed already names the URL, so it is reported unwrapped.
                if (e is JnlpDownloadFailed) {
                    reportErrorAndActivateUtilityActions(e)
                } else {
                    reportErrorAndActivateUtilityActions(RuntimeException("Could not update expovit.", e))
                }
            }
        }
    }

    /**
     * Throws before anything is launched if a resource file is missing; the delay suspends without
     * blocking a thread, and only then is the window closed.
     */
    internal suspend fun startExpovit(launchConfiguration: LaunchConfiguration) {
        assertConfigurationIsValid(launchConfiguration)
        launchExpovit(launchConfiguration, getMemorySettings())

        delay(1500)

        withContext(Dispatchers.Swing) {
            closeWindow()
        }

    }

    /**
     * Reports all absent files at once by name only, e.g. "Missing Resources:  a.jar, b.jar"; an
     * empty resource map passes.
     */
    private fun assertConfigurationIsValid(launchConfiguration: LaunchConfiguration) {
        val missingFiles = launchConfiguration.resources.entries
                .map { it.value.file }
                .filter { !it.exists() }
                .toList()
        if (missingFiles.isEmpty()) {
            return
        }
        val message = missingFiles.joinToString(", ") { it.name }
        throw RuntimeException("Missing Resources:  $message")
    }

    /**
     * The launcher.workingDirectory property wins and is used as given, even if relative;
     * otherwise a home of /home/u gives /home/u/.bellevo/expovit. The directory is not created
     * here.
     */
    internal fun getWorkingDirectory(): File {
        // Used only for the log line below.
        val systemWorkingDir = File("./").absoluteFile
        Services.get(ILoggingService::class.java).logSilent("Current System working Directory: ${systemWorkingDir.absoluteFile}")

        System.getProperty("launcher.workingDirectory")?.let {
            val result = File(it)
            Services.get(ILoggingService::class.java).logSilent("Using system property $it as working dir: ${result.absoluteFile}")
            return result
        }
        // With a home of /home/u, this gives /home/u/.bellevo/expovit.
        val userHome = File(File(SystemUtil.getUserHomeDir(), ".bellevo"), "expovit")
        Services.get(ILoggingService::class.java).logSilent("Using user.home/.bellevo as working directory: ${userHome.absoluteFile}")
        return userHome
    }

    /**
     * Must be called from a coroutine; the label and the actions are updated together on the Swing
     * thread after logging.
     */
    internal suspend fun reportErrorAndActivateUtilityActions(e: Throwable) {
        Services.get(ILoggingService::class.java).logSilent(e)
        withContext(Dispatchers.Swing) {
            setErrorText(errorLabelModel, e.getCauses())
            activateUtilityActions()
        }
    }

    private fun activateUtilityActions() {
        retryAction.isEnabled = true
        configureAction.isEnabled = true
        launchLastValidConfigurationAction.isEnabled = true
    }

    /**
     * maxHeap is passed as text, e.g. 1024 becomes MemorySettings("1024").
     */
    private fun getMemorySettings(): MemorySettings {
        val vmInfo = Services.get(IConfigService::class.java).proxyConfiguration.vmInfo
        return MemorySettings(vmInfo.maxHeap.toString())
    }

    private fun resetUiState() {
        errorLabelModel.text = ""
        progressModel.value = 0
        retryAction.isEnabled = false
        launchLastValidConfigurationAction.isEnabled = false
    }

    internal fun closeWindow() {
        closeWindowListener()
    }

    /**
     * A null message is rendered as the text null inside the red font tag.
     */
    private fun setErrorText(labelModel: LabelModel, message: String?) {
        labelModel.text = "<html><font color=\"red\">$message</font></html>"
    }
}
