/*
 * Backs the proxy dialog with the configuration returned by getCopy(null), whose proxy and VM info
 * the panel edits. Save stores that object, reinitializes the proxy service and closes the dialog,
 * while close only closes it.
 */
package ch.bellevo.edec.launcher.ui

import ch.bellevo.edec.model.config.conf.ProxyConfiguration
import ch.bellevo.edec.service.Services
import ch.bellevo.edec.service.config.IConfigService
import ch.bellevo.edec.service.proxy.IProxyService
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogProxyPm
import ch.bellevo.edec.util.GuiUtil

import java.awt.event.ActionEvent

import javax.swing.AbstractAction

internal class ProxySettingsDialogPm {

    val proxyConfig: ProxyConfiguration = Services.get(IConfigService::class.java).proxyConfiguration.getCopy(null)

    val proxyPm = OptionDialogProxyPm(proxyConfig.proxyInfo, proxyConfig.vmInfo)

    val saveAction = object : AbstractAction() {
        init {
            // Button labels come from Services.getText by numeric key.
            name = Services.getText(201)
        }
        override fun actionPerformed(e: ActionEvent?) {
            Services.get(IConfigService::class.java).saveProxyConfiguration(proxyConfig)
            Services.get(IProxyService::class.java).init()
            GuiUtil.closeDialog(e)
        }
    }

    val closeAction = object : AbstractAction() {
        init {
            name = Services.getText(208)
        }
        override fun actionPerformed(e: ActionEvent?) {
            GuiUtil.closeDialog(e)
        }
    }
}
