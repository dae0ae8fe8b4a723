/*
 * Rebuilds the receipt index and its per-year archive parts from the stored import sending lists.
 * execute empties both index directories, reads every sending list file, files each sending into
 * the live index or its year's archive part by its archive flag, and writes the results. done then
 * installs them in the receipt service, refreshes the GUI and reports read errors. done reads the
 * fields that execute fills, so it relies on execute having run.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecreateReceiptIndexJob extends BackendJobBase {

    /**
     * Holds one line per sending list file that could not be read; reading goes on past such
     * files. The field is volatile so values written in execute are visible if done runs on
     * another thread.
     */
    private volatile List<String> errors = new ArrayList<String>();
    private volatile ReceiptIndex index;
    private volatile Map<Integer, ReceiptIndex> archive = new HashMap<Integer, ReceiptIndex>(); // [year, part]

    public RecreateReceiptIndexJob() {
        super(IConfigService.Module.moduleImport);
    }

    @Override
    public void done() {
        // Clears the service first so indices loaded before the rebuild do not remain next to the
        // new ones.
        Services.get(IReceiptService.class).clearIndices();
        Services.get(IReceiptService.class).indexChanged(index);
        for (Integer year : archive.keySet()) {
            Services.get(IReceiptService.class).archiveChanged(year, archive.get(year));
        }
        
        Services.get(IGuiService.class).moduleChanged();
        Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, null);
        if (errors.isEmpty()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        // Only the first ten errors go into the report: with 25 errors, entries 1 to 10 are
        // appended and the loop breaks when the counter reaches 11.
        int errorCounter = 0;
        for (String error : errors) {
            errorCounter++;
            if (errorCounter > 10) {
                break;
            }
            message.append(error);
            message.append("\n");
        }
        Services.get(ILoggingService.class).logAndReport(Services.getText(877), message.toString());
    }

    @Override
    public void execute() throws Exception {
        // Emptying both directories first stops archive years that no longer occur from surviving
        // the rebuild; a non-empty result counts as failure, and its files are listed in the
        // message.
        List<File> result = FileUtil.recursiveDelete(IndexUtil.getReceiptIndexDir(false));
        if (!result.isEmpty()) {
            Check.fail(Services.getText(868) + " " + result);
        }

        result = FileUtil.recursiveDelete(IndexUtil.getReceiptArchiveDir(false));
        if (!result.isEmpty()) {
            Check.fail(Services.getText(869) + " " + result);
        }

        index = NodeFactory.create(ReceiptIndex.class);
        readReceipts();
        IndexUtil.writeReceiptIndex(index);

        for (Integer year : archive.keySet()) {
            IndexUtil.writeReceiptArchive(year, archive.get(year));
        }
    }

    private void readReceipts() {
        // Files are read as gzip or plain XML depending on which handler is called; a failing file
        // is recorded with its path instead of aborting the rebuild.
        SendingUtil.forAllImportSendingLists(new IImportSendingListHandler() {

            @Override
            public void handleGZ(File path, int yearPart) {
                try {
                    ImportSendingList list = FileUtil.readGZipFile(path, ImportSendingList.class);
                    handleImportSendingList(list, yearPart);
                } catch (Exception e) {
                    errors.add(e.getMessage() + " in " + path);
                }
            }

            @Override
            public void handleXML(File path, int yearPart) {
                try {
                    ImportSendingList list = FileUtil.readXMLFile(path, ImportSendingList.class);
                    handleImportSendingList(list, yearPart);
                } catch (Exception e) {
                    errors.add(e.getMessage() + " in " + path);
                }
            }
        });

    }

    private void handleImportSendingList(ImportSendingList list, int year) {
        for (ImportSending importSending : list.getImportSendings()) {
            handle(importSending, year);
        }
    }

    private void handle(ImportSending importSending, int year) {
        // Archived sendings go to the archive part for the year value the handler passed for their
        // list file; all others go to the live index.
        if (importSending.getArchive().getValue()) {
            getArchivePart(importSending, year).getEntryList().add(importSending.createReceiptEntry());   
        } else {
            index.getEntryList().add(importSending.createReceiptEntry());
        }
    }

    private ReceiptIndex getArchivePart(ImportSending importSending, int year) {
        // The part is created on first use, so only years that contain archived sendings get an
        // archive file.
        ReceiptIndex part = archive.get(year);
        if (part == null) {
            part = NodeFactory.create(ReceiptIndex.class);
            archive.put(year, part);
        }
        return part;
    }

    @Override
    public String getMessage() {
        return Services.getText(871);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(872));
    }

    @Override
    public boolean locksActions() {
        return true;
    }

}
