/*
 * Opens a modeless settings dialog centred on the parent, backed by a new ProxySettingsDialogPm
 * each time, with the proxy option panel above save and cancel buttons. Escape closes it, and the
 * ok and cancel tags let MigLayout order the buttons.
 */
package ch.bellevo.edec.launcher.ui

import ch.bellevo.edec.ui.dialog.option.gui.OptionProxyPanel
import ch.bellevo.edec.util.GuiUtil

import java.awt.Dimension
import java.awt.Window

import javax.swing.JButton
import javax.swing.JDialog

import net.miginfocom.swing.MigLayout

internal class ProxySettingsDialog {


    companion object {

        fun show(parent: Window) {
            val pm = ProxySettingsDialogPm()

            val dialog = JDialog(parent, "Einstellungen").apply {
                setSize(Dimension(340, 320))
                setLocationRelativeTo(parent)
                GuiUtil.addEscapeAction(rootPane)
                contentPane.apply {
                    layout = MigLayout()
                    add(OptionProxyPanel(pm.proxyPm), "wrap")
                    add(JButton(pm.saveAction), "split, alignx right, tag ok")
                    add(JButton(pm.closeAction), "tag cancel")
                }
                isVisible = true
            }
        }

    }
}
