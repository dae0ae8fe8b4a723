package ch.bellevo.edec.ui.dialog.license;

import static ch.bellevo.edec.Gui.onEdt;
import static ch.bellevo.edec.Gui.waitFor;
import static ch.bellevo.edec.Gui.waitForOptionPane;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.ui.dialog.license.pm.RootFolderTabPm;
import ch.bellevo.edec.util.FileUtil;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Licence dialog, tab 1 (job 11.1), as a new user meets it: the program still works in the default
 * folder, and the user moves to another folder and takes the configuration along.
 */
class RootFolderTabPmTest {

    @Test
    void newRootFolderTakesTheConfigurationOfTheDefaultFolderAlong() throws Exception {
        File home = TestHome.reset();
        onEdt(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
        IConfigService config = Services.get(IConfigService.class);
        assertFalse(config.hasRootFolder());
        // what the user entered so far is stored in the default folder
        LicenseInfo info = config.getLicenseInfo();
        info.getRegistration().getMainAddress().getCompanyName().setValue("Muster AG");
        onEdt(() -> config.saveLicenseInfo(info));
        File newRoot = new File(home.getParentFile(), "shared drive");
        // not the data folder an earlier build into the same target folder left there (a data
        // folder is not offered a copy)
        FileUtil.recursiveDelete(newRoot);

        RootFolderTabPm[] pm = new RootFolderTabPm[1];
        onEdt(() -> pm[0] = new LicenseDialogPm().getRootFolderTabPm());
        assertEquals(home.getPath(), pm[0].getCurrentRootPathField().getText());
        onEdt(() -> pm[0].getNewRootPath().setText(newRoot.getPath()));
        // the tab ignores the click while the backend is still busy with the start
        waitFor(() -> !Services.get(IBackendService.class).isProcessing());
        SwingUtilities.invokeLater(() -> pm[0].getSaveButton().doClick());

        // "copy the configuration from ... to ...?" yes
        JOptionPane question = waitForOptionPane();
        assertTrue(question.getMessage().toString().contains(home.getPath()));
        assertTrue(question.getMessage().toString().contains(newRoot.getPath()));
        onEdt(() -> question.setValue(question.getOptions()[0]));
        waitFor(() -> newRoot.getPath().equals(pm[0].getCurrentRootPathField().getText()));

        assertEquals(newRoot.getPath(), config.getRootFolder());
        assertTrue(pm[0].isGreen());
        assertTrue(new File(newRoot, "config/Configuration.xml").isFile());
        assertEquals("Muster AG",
                config.getLicenseInfo().getRegistration().getMainAddress().getCompanyName().getValue());
    }
}
