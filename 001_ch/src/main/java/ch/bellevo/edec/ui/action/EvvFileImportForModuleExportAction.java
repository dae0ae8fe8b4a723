/*
 * Imports EVV files chosen from disk into the export module as new sendings. The user picks files,
 * starting in the remembered folder. The first file's folder is saved back to preferences, the
 * sending-list tab is selected, and each existing file is read on its own. Each accepted file
 * becomes a Sending with EVV state complete, paired with an EvvResponse holding the raw file
 * bytes. The pair is queued to the backend as a CreateSendingFromSendingEntry job.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.sending.CreateSendingFromSendingEntry;
import ch.bellevo.edec.service.backend.jobs.sending.SendingEntry;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EvvFileImportForModuleExportAction extends LockedActionBase {

    public EvvFileImportForModuleExportAction() {
        super(Services.getText(4800));
        disableIfNoEvvExportLicense(141, 4800);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        StringNode lastImportFolder = Services.get(IConfigService.class).getPreferences().getLastEvvFileImportFolder();
        File[] files = FileChooserUtil.chooseFiles(new File(lastImportFolder.getValue()), Services.getText(4801), null, null);
        // With no file chosen, the preferences and the selected tab stay unchanged.
        if (files.length == 0) {
            return;
        }
        // Only the first file's parent folder is remembered, and it is persisted right away,
        // before any file is read.
        lastImportFolder.setValue(files[0].getParent());
        Services.get(IConfigService.class).savePreferences();
        Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.sendingList);

        for (File file : files) {
            // Files that no longer exist are skipped without a warning.
            if (!file.exists()) {
                continue;
            }
            try {
                readEvv(file);
            } catch (Exception e) {
                Services.get(ILoggingService.class).logAndReport(e, Services.getText(4802));
            }
        }
    }

    private void readEvv(File file) throws ParserConfigurationException, SAXException, IOException {
        Document doc = null;
        // A parse error is shown as a warning naming the file and is not rethrown, so it never
        // reaches the logging in actionPerformed.
        try {
            doc = DocumentUtil.readXmlDoc(file);
        } catch (Exception e) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(4802) + ": " + file);
            return;
        }
        // Exactly one taxationDecisionExport element is required. With zero or several, a warning
        // is shown and the file is skipped.
        if (doc.getElementsByTagName("taxationDecisionExport").getLength() != 1) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(4803) + ": " + file);
            return;
        }
        Sending sending = createSending(doc, file);
        // The entry pairs the built sending with the EvvResponse read from the same file before it
        // is queued.
        SendingEntry sendingEntry = new SendingEntry();
        sendingEntry.sending = sending;
        sendingEntry.evv = createEvvResponse(file);
        Services.get(IBackendService.class).put(new CreateSendingFromSendingEntry(sendingEntry), true);
    }

    private EvvResponse createEvvResponse(File file) throws IOException {
        // The whole file is read again as bytes; the second constructor argument is null.
        return new EvvResponse(FileUtil.getFileAsByteArray(file), null);
    }

    /**
     * Builds the sending by copying values found by tag name from the document into the sending's
     * nodes through DocumentUtil. The creation date and the acceptance date are both filled from
     * the acceptance date.
     */
    private Sending createSending(Document doc, File file) {
        Sending sending = NodeFactory.create(Sending.class);
        sending.getState().setEvvState(EVVState.complete);
        sending.addHistoryEntry("Created from evv-file " + file);

        DocumentUtil.setString(sending.getGoodsDeclaration().getTraderDeclarationNumber(), doc, "traderDeclarationNumber");
        DocumentUtil.setString(sending.getGoodsDeclaration().getTraderReference(), doc, "traderReference");
        DocumentUtil.setString(sending.getGoodsDeclaration().getCustomsDeclarationNumber(), doc, "documentNumber");
        // The version is looked up under the document element rather than the document itself.
        DocumentUtil.setInteger(sending.getGoodsDeclaration().getCustomsDeclarationVersion(), doc.getDocumentElement(), "documentVersion");
        DocumentUtil.setAcceptanceDate(sending.getCreationDate(), doc);
        DocumentUtil.setAcceptanceDate(sending.getAcceptanceDate(), doc);

        // Consignor, consignee and declarant each use the first element with their tag. Carrier is
        // optional and is filled only when at least one carrier element exists.
        Element consignor = (Element) doc.getElementsByTagName("consignor").item(0);
        DocumentUtil.setString(sending.getGoodsDeclaration().getConsignor().getName(), consignor, "name");
        Element consignee = (Element) doc.getElementsByTagName("consignee").item(0);
        DocumentUtil.setString(sending.getGoodsDeclaration().getConsignee().getName(), consignee, "name");
        DocumentUtil.setSelection(sending.getGoodsDeclaration().getConsignee().getCountry(), consignee, "country");
        NodeList carrierList = doc.getElementsByTagName("carrier");
        if (carrierList.getLength() > 0) {
            Element carrier = (Element) carrierList.item(0);
            DocumentUtil.setString(sending.getGoodsDeclaration().getCarrier().getName(), carrier, "name");
        }
        Element declarant = (Element) doc.getElementsByTagName("declarant").item(0);
        DocumentUtil.setInteger(sending.getGoodsDeclaration().getDeclarant().getDeclarantNumber(), declarant, "declarantNumber");
        return sending;
    }

}
