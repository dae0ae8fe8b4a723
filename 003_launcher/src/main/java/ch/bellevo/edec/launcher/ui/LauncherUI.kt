/*
 * Builds the launcher frame and binds its error label, progress bar and three buttons to the
 * models and actions of one LauncherPm. show() logs the OS and runtime, constructs the UI, lays it
 * out and makes the frame visible. The first download is deferred with invokeLater until after the
 * current event. When the model reports that Expovit has started, the frame is hidden and the JVM
 * exits with status 0.
 */
package ch.bellevo.edec.launcher.ui

import ch.bellevo.edec.service.Services
import ch.bellevo.edec.service.config.IConfigService
import ch.bellevo.edec.service.gui.GuiService
import ch.bellevo.edec.service.logging.ILoggingService
import ch.bellevo.edec.ui.img.IconLoader
import ch.bellevo.edec.util.SystemUtil

import java.awt.Color

import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JProgressBar
import javax.swing.SwingConstants
import javax.swing.SwingUtilities

import kotlin.system.exitProcess

import net.miginfocom.swing.MigLayout

internal class LauncherUI {

    /**
     * The lambda reads frame only when it is called, so the later declaration of frame is already
     * initialized by then.
     */
    private val pm = LauncherPm {
        frame.isVisible = false
        exitProcess(0)
    }

    private val frame = JFrame("ExpoVit e-dec Launcher ${Services.get(IConfigService::class.java).versionString}").apply {
        // Closing the window ends the whole process, not only the frame.
        defaultCloseOperation = JFrame.EXIT_ON_CLOSE
        setSize(800, 275)
        contentPane.background = Color.WHITE
    }


    private fun initComponents() {
        GuiService.addIcons(frame)
        frame.setLocationRelativeTo(null)
        // Column one has a 100px minimum; the first row grows and holds the error label, with a
        // 15px gap before the button row.
        frame.contentPane.layout = MigLayout("", "[100::][]", "[grow][]15[]")

        val errorLabel = JLabel().apply {
            verticalAlignment = SwingConstants.TOP
            verticalTextPosition = SwingConstants.TOP
        }
        pm.errorLabelModel.setLabel(errorLabel)
        frame.contentPane.add(errorLabel, "grow")

        val belleVoLogo = JLabel().apply {
            icon = IconLoader.getIcon("/BelleVo Logo.png")
        }
        frame.contentPane.add(belleVoLogo, "wrap, alignx, right")

        val progressBar = JProgressBar(pm.progressModel).apply {
            isStringPainted = true
        }
        frame.contentPane.add(progressBar, "growx, pushx, spanx, wrap")

        val settingsButton = JButton(pm.configureAction).apply {
            icon = IconLoader.getIcon("/gear.png")
        }
        // split 3 places settings, retry and launch in one right-aligned cell.
        frame.contentPane.add(settingsButton, "spanx, split 3, alignx right")

        val retryButton = JButton(pm.retryAction).apply {
            icon = IconLoader.getIcon("/refresh.png")
        }
        frame.contentPane.add(retryButton, "")

        val launchButton = JButton(pm.launchLastValidConfigurationAction).apply {
            icon = IconLoader.getIcon("/play.png")
        }
        frame.contentPane.add(launchButton, "pad 0 10 0 0")

        SwingUtilities.invokeLater {
            pm.uiInstantiated()
        }
    }

    companion object {

        fun show() {
            logStartUp()
            val ui = LauncherUI()
            ui.initComponents()
            ui.frame.isVisible = true
        }

        private fun logStartUp() {
            val loggingService = Services.get(ILoggingService::class.java)
            loggingService.logSilent("ExpoVit launcher started.  OS: " +
                    "${SystemUtil.getOsNameAndVersion()} runtime: ${SystemUtil.getRuntimeVersion()}")
        }
    }
}
