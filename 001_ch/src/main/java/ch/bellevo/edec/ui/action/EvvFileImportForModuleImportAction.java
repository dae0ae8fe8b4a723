/*
 * Imports receipt files chosen from disk into the import module. After the pick, the first file's
 * folder is saved in preferences and the receipts tab is selected. Each existing file is parsed
 * and its documentType is mapped to a ReceiptDocumentType. The document, its raw bytes and the
 * type are then queued as a ReadReceiptImportFromFile job. Once all files are handled, a single
 * UpdateBordereauStateJob is queued.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.UpdateBordereauStateJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ReadReceiptImportFromFile;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileChooserUtil;
import ch.bellevo.edec.util.FileUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class EvvFileImportForModuleImportAction extends LockedActionBase {

    public EvvFileImportForModuleImportAction() {
        super(Services.getText(4900));
        disableIfNoImportLicense(4900);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        StringNode lastImportFolder = Services.get(IConfigService.class).getPreferences().getLastReceiptFileImportFolder();
        File[] files = FileChooserUtil.chooseFiles(new File(lastImportFolder.getValue()), Services.getText(4901), null, null);
        // The method returns before any of them runs, so with no file chosen the preferences, the
        // tab and the bordereau state are all left untouched.
        if (files.length == 0) {
            return;
        }
        lastImportFolder.setValue(files[0].getParent());
        Services.get(IConfigService.class).savePreferences();
        Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, null);

        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            try {
                readEvv(file);
            } catch (Exception e) {
                Services.get(ILoggingService.class).logAndReport(e, Services.getText(4902));
            }
        }
        // Queued once after the loop, even when every file failed or was skipped.
        Services.get(IBackendService.class).put(new UpdateBordereauStateJob(), true);
    }

    private void readEvv(File file) throws ParserConfigurationException, SAXException, IOException {
        Document doc = null;
        try {
            // Unlike the type checks, the warning for a parse failure also shows the exception
            // message.
            doc = DocumentUtil.readXmlDoc(file);
        } catch (Exception e) {
            DialogUtil.showWarningDialog(Services.getText(600),
                    Services.getText(4902) + ": " + file + "\n" + e.getMessage());
            return;
        }

        // Two cases share the same warning: a missing documentType value, and a value that
        // getReceiptDocumentType does not recognise and returns null for.
        String typeStr = DocumentUtil.getString(doc, "documentType");
        if(typeStr == null) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(4903) + ": " + file);
            return;
        }
        ReceiptDocumentType type = ReceiptDocumentType.getReceiptDocumentType(typeStr);
        if(type == null) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(4903) + ": " + file);
            return;
        }
        // The bytes are read only after the type is known, so a rejected file is not read a second
        // time.
        byte[] data = FileUtil.getFileAsByteArray(file);
        Services.get(IBackendService.class).put(new ReadReceiptImportFromFile(doc, data, type), true);
    }

}
