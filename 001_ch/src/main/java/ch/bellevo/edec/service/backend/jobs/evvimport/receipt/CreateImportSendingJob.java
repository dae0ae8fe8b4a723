/*
 * Builds import sendings and receipt entries for every receipt listed in the known bordereaus, and
 * queues fetch jobs for missing receipt documents. The execute method maps existing receipt
 * entries from the live index and from the archives by customs reference number and bordereau
 * number. It then walks every receipt description of every bordereau and writes the updated
 * receipt index. The done method publishes that index, queues one FetchReceiptJob per collected
 * description, then a bordereau state update and an auto-archive job. It switches to the receipts
 * tab only when something was queued.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingKey;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.evvimport.AutoArchiveJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.UpdateBordereauStateJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateImportSendingJob extends BackendJobBase {

    /**
     * Keyed by customs reference number plus bordereau number. Archive entries are added after the
     * live index, so on a duplicate key the archive entry replaces the live one.
     */
    private Map<ImportSendingKey, ReceiptEntry> receiptEntries = new HashMap<>();
    /**
     * Filled during execute and drained in done, where each description becomes one
     * FetchReceiptJob.
     */
    private List<ReceiptFetchDescription> fetchDescs = new ArrayList<>();
    /**
     * Read and written in execute, then passed to the receipt service in done.
     */
    private ReceiptIndex receiptIndex;
    private final String spediteurNumber;
    private final OperatingMode mode;
    private final boolean silent;

    public CreateImportSendingJob(String spediteurNumber, OperatingMode mode, boolean silent) {
        super(IConfigService.Module.moduleImport);
        this.spediteurNumber = spediteurNumber;
        this.mode = mode;
        this.silent = silent;
    }

    @Override
    public void done() {
        Services.get(IReceiptService.class).indexChanged(receiptIndex);

        String guid = Services.get(IConfigService.class).getGuid();
        for (ReceiptFetchDescription fetchDesc: fetchDescs) {
            Services.get(IBackendService.class).put(new FetchReceiptJob(guid, spediteurNumber, mode, fetchDesc, silent), true);
        }
        Services.get(IBackendService.class).put(new UpdateBordereauStateJob(), true);
        Services.get(IBackendService.class).put(new AutoArchiveJob());

        if (!fetchDescs.isEmpty()) {
            Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, null);
        }
    }

    @Override
    public void execute() throws Exception {
        // The receipt index must be read before readReceiptEntries, because that method adds its
        // entries first.
        receiptIndex = IndexUtil.readReceiptIndex();
        BordereauIndex bordereauIndex = IndexUtil.readBordereauIndex();

        readReceiptEntries(bordereauIndex);

        for (BordereauEntry bordereauEntry: bordereauIndex.getEntryList()) {
            handle(bordereauEntry, fetchDescs);
        }
        IndexUtil.writeReceiptIndex(receiptIndex);
    }

    /**
     * Reads the stored info of one bordereau and handles each receipt description in it.
     */
    private void handle(BordereauEntry bordereauEntry, List<ReceiptFetchDescription> fetchDescs) throws FileNotFoundException, Exception {
        BordereauInfo info = readBordereauInfo(bordereauEntry);
        for (ReceiptDesc receiptDesc: info.getReceiptDescs()) {
            handle(receiptDesc, info);
        }
    }

    /**
     * Three cases exist. A known entry only gets a fetch if its document type is missing. A
     * sending that exists with no entry gets a rebuilt entry. A wholly new receipt gets a new
     * sending, entry and fetch.
     */
    private void handle(ReceiptDesc receiptDesc, BordereauInfo bordereauInfo) throws Exception {
        ImportSendingKey key = new ImportSendingKey(receiptDesc.getCustomsReferenceNumber().getValue(), bordereauInfo.getBordereauNumberStr());
        ReceiptEntry entry = receiptEntries.get(key);
        if (entry != null) {
            handle(entry, receiptDesc, bordereauInfo);
        } else {
            // Import sendings are grouped in lists by bordereau creation date. The list is created
            // when it does not exist yet.
            ImportSendingList importSendingList = readOrCreateImportSendingList(bordereauInfo.getCreationDate());
            ImportSending existingSending = importSendingList.getImportSending(receiptDesc.getCustomsReferenceNumberStr());
            if (existingSending != null) {
                // The entry is rebuilt from the stored sending and checked for the document type
                // before it is added to the index. The map is updated so later descriptions with
                // the same key take the first branch.
                entry = existingSending.createReceiptEntry();
                handle(entry, receiptDesc, bordereauInfo);
                receiptIndex.getEntryList().add(entry);
                receiptEntries.put(key, entry);
            } else {
                ImportSending importSending = createImportSending(receiptDesc, bordereauInfo);
                importSendingList.add(importSending);
                // The list is saved right after each new sending, so one bordereau with several
                // new receipts saves the list several times.
                saveImportSendingList(importSendingList);
                ReceiptEntry receiptEntry = importSending.createReceiptEntry();
                receiptIndex.getEntryList().add(receiptEntry);
                receiptEntries.put(createImportSendingKey(receiptEntry), receiptEntry);
                // A new sending has no documents yet, so a fetch is always queued without the type
                // check used in the other branches.
                fetchDescs.add(new ReceiptFetchDescription(receiptDesc, bordereauInfo.getCreationDate()));
            }
        }
    }

    private ImportSending createImportSending(ReceiptDesc receiptDesc, BordereauInfo bordereauInfo) {
        ImportSending result = NodeFactory.create(ImportSending.class);
        result.getCustomsReferenceNumber().apply(receiptDesc.getCustomsReferenceNumber());
        result.getBordereauNumber().apply(bordereauInfo.getBordereauNumber());
        // A bordereau without a creation date fails here, before the date is copied into the
        // sending.
        Check.assertTrue(bordereauInfo.getCreationDate().isInitialized(), "Create date not initialized for bordereau" + bordereauInfo.getBordereauNumberStr());
        result.getDate().apply(bordereauInfo.getCreationDate());
        return result;
    }

    private void handle(ReceiptEntry entry, ReceiptDesc receiptDesc, BordereauInfo bordereauInfo) {
        // The type value is cast to ReceiptDocumentType. An entry that already has a document of
        // that type gets no fetch.
        if (entry.containsReceiptDocument((ReceiptDocumentType) receiptDesc.getType().getValue())) {
            return;
        }
        fetchDescs.add(new ReceiptFetchDescription(receiptDesc, bordereauInfo.getCreationDate()));
    }

    private void readReceiptEntries(BordereauIndex bordereauIndex) throws Exception {
        addReceiptEntries(receiptIndex);
        // The live index is added first, then one archive index for each year in the computed
        // range.
        int numberOfYears = getBordereauYearRange(bordereauIndex);
        for (Integer year: DateUtil.getYearsBackFrom(new Date(), numberOfYears)) {
            addReceiptEntries(IndexUtil.readReceiptArchive(year));
        }
    }

    /**
     * Returns the count of archive years to read, which is the span back to the oldest bordereau
     * plus two. For example, with the oldest bordereau two years before the current year, the
     * result is 2 + 2 = 4. With no bordereaus the result is 2.
     */
    private int getBordereauYearRange(BordereauIndex bordereauIndex) {
        int currentYear = DateUtil.getCurrentYear();
        int oldest = currentYear;
        for (BordereauEntry entry: bordereauIndex.getEntryList()) {
            oldest = Math.min(oldest, entry.getCreationDate().getYear());
        }
        return currentYear - oldest + 2;
    }

    private void addReceiptEntries(ReceiptIndex index) {
        for (ReceiptEntry current: index.getEntryList()) {
            receiptEntries.put(createImportSendingKey(current), current);
        }
    }

    private ImportSendingKey createImportSendingKey(ReceiptEntry current) {
        // Both key parts must be initialized, otherwise the Check assertion fails for the whole
        // job.
        Check.assertTrue(current.getCustomsReferenceNumber().isInitialized());
        Check.assertTrue(current.getBordereauNumber().isInitialized());
        return new ImportSendingKey(current.getCustomsReferenceNumberStr(), current.getBordereauNumber().getValue());
    }

    @Override
    public String getMessage() {
        return Services.getText(1433);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, "Failed to create Import Sendings");
    }

    @Override
    public boolean locksActions() {
        return true;
    }
}
