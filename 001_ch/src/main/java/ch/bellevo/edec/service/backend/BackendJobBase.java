/*
 * Base class for background jobs. It gives them shared file access for sendings, per-day import
 * sending lists, bordereau data, master data, and EVV and AL responses, with paths taken from
 * SendingUtil, JobUtil and IConfigService. The constructor resolves the module's lock file, the
 * version file and the program version once per job; saveSending stamps that version into each
 * sending it writes. The helpers handle failures differently: some pass write errors to
 * Check.fail, others throw them, and some reads turn a missing file into null or a new empty
 * object. By default a job needs locking, shows no wait cursor, is not skipped after shutdown and
 * cannot be interrupted.
 */
package ch.bellevo.edec.service.backend;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionExportType;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauFetchInfo;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.jobs.JobUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;

public abstract class BackendJobBase implements IBackendJob {

    /**
     * Resolved in the constructor from the module the subclass passes in.
     */
    private File lockFile;
    private File versionFile;
    /**
     * Captured at construction and written into each sending that saveSending stores.
     */
    private String currentVersion;

    public BackendJobBase(IConfigService.Module module) {
        lockFile = Services.get(IConfigService.class).getLockFilePath(module);
        versionFile = Services.get(IConfigService.class).getVersionFilePath();
        currentVersion = Services.get(IConfigService.class).getVersionString();
    }

    @Override
    public File getLockFile() {
        return lockFile;
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public File getVersionFile() {
        return versionFile;
    }

    protected Sending readSending(IndexEntry indexEntry) throws Exception {
        return readSending(indexEntry.getSendingId());
    }

    protected Sending readSending(String sendingId) throws Exception {
        // Reads take the SendingUtil path with flag true, while saveSending uses false.
        File file = SendingUtil.getSendingPath(sendingId, true);
        return SendingUtil.readSending(sendingId, file);
    }

    protected ImportSending readImportSending(ReceiptEntry indexEntry) throws Exception {
        EdecDateNode date = indexEntry.getDate();

        // Import sendings are stored in one list per day, so the entry's date selects the file and
        // its customs reference number selects the sending within that file.
        ImportSendingList list = readImportSendingList(date);
        ImportSending importSending = list.getImportSending(indexEntry.getCustomsReferenceNumberStr());
        // A missing sending fails with its reference number and the file it was looked for in.
        Check.assertNotNull(importSending, "ImportSending " + indexEntry.getCustomsReferenceNumberStr() + " not found in file " + SendingUtil.getImportSendingListPath(date, false));
        return importSending;
    }

    protected ImportSendingList readImportSendingList(EdecDateNode date) throws Exception {
        File file = SendingUtil.getImportSendingListPathWithoutExtension(date, false);
        return FileUtil.readFile(file, ImportSendingList.class);
    }

    /**
     * A list that is not on disk yields a new empty list carrying the given date; a failure to
     * read a list that is there, its backup or the .corrupt name that FileUtil.readGZipFile gives
     * an unreadable file included, is thrown, so it is not overwritten. Nothing is saved here.
     */
    protected ImportSendingList readOrCreateImportSendingList(EdecDateNode date) throws Exception {
        try {
            return readImportSendingList(date);
        } catch (Exception e) {
            String path = SendingUtil.getImportSendingListPathWithoutExtension(date, false).getPath();
            File gz = new File(path + ".xml.gz");
            // The path has no extension, so four names are checked: the compressed .xml.gz file,
            // its backup name, its corrupt name and a plain .xml file.
            if (gz.exists() || FileUtil.getBackupFileName(gz).exists() || FileUtil.getCorruptFileName(gz).exists()
                    || new File(path + ".xml").exists()) {
                throw e;
            }
            // For example, a day with no list file yields an empty list dated that day. It reaches
            // disk only if the caller passes it to saveImportSendingList.
            ImportSendingList result = NodeFactory.create(ImportSendingList.class);
            result.getDate().apply(date);
            return result;
        }
    }

    protected void saveImportSendingList(ImportSendingList importSendingList) {
        // The list's own date gives the file path, so a list read for one day is written back to
        // that same day.
        File file = SendingUtil.getImportSendingListPath(importSendingList.getDate() ,true);
        try {
            FileUtil.writeGZipFile(importSendingList, file);
        } catch (Exception ex) {
            // Write failures go to Check.fail and are not thrown to the job.
            Check.fail(ex);
        }
    }

    protected BordereauInfo readBordereauInfo(BordereauEntry entry) throws FileNotFoundException, Exception {
        File file = SendingUtil.getBordereauInfoPathWithoutExtension(entry, true);
        return FileUtil.readFile(file, BordereauInfo.class);
    }

    protected void saveBordereauInfo(BordereauInfo info) throws Exception {
        // The path comes from an entry built from the info itself. Unlike the list save, write
        // failures are thrown to the caller.
        File file = SendingUtil.getBordereauInfoPath(info.createBordereauEntry(), false);
        FileUtil.writeGZipFile(info, file);
    }

    protected void saveBordereauFetchInfo(BordereauFetchInfo info) {
        File file = getBordereauFetchInfoPath();

        try {
            XMLWriter xmlWriter = new XMLWriter();
            xmlWriter.write(file, info, false);
        } catch (Exception ex) {
            Check.fail(ex);
        }
    }

    protected BordereauFetchInfo readBordereauFetchInfo() throws FileNotFoundException, Exception {
        // Any failure, including a missing file, yields a new empty BordereauFetchInfo, so a first
        // run starts from that object's defaults.
        try {
            File file = getBordereauFetchInfoPath();
            XMLReader reader = new XMLReader();
            BordereauFetchInfo result = reader.read(new FileInputStream(file), BordereauFetchInfo.class);
            return result;
        } catch (Exception e) {
            return NodeFactory.create(BordereauFetchInfo.class);
        }
    }

    private File getBordereauFetchInfoPath() {
        String filename = BordereauFetchInfo.class.getSimpleName() + ".xml";
        File bordereauDir = Services.get(IConfigService.class).getBordereauDir();
        // Creates the bordereau directory so that the first save has somewhere to write.
        bordereauDir.mkdirs();
        File file = new File(bordereauDir, filename);
        return file;
    }

    protected void saveSending(Sending sending) {
        // The sending id names the file, so only a sending that has an id can be written.
        Check.assertTrue(sending.hasSendingId(), "SendingId not set!");
        File file = SendingUtil.getSendingPath(sending.getSendingId(), false);
        // The version from construction time is stored in the sending before it is written.
        sending.getExpoVitVersion().setValue(currentVersion);
        try {
            XMLWriter xmlWriter = new XMLWriter();
            xmlWriter.write(file, sending, false);
        } catch (Exception ex) {
            // As with the other writes, failures go to Check.fail.
            Check.fail(ex);
        }
    }

    protected void log(Throwable t, String... message) {
        Services.get(ILoggingService.class).logAndReport(t, message);
    }

    protected boolean saveEvvToDisk(String sendingId, EvvResponse evv) throws Exception {
        // The raw SOAP message bytes are written to the EVV path first. DocumentValidator then
        // checks the written file, and its result is returned.
        ByteArrayInputStream in = new ByteArrayInputStream(evv.getSoapMessage());
        File file = SendingUtil.getEvvPath(sendingId, false);
        FileUtil.copy(in, file);
        return DocumentValidator.validateFromFile(file, sendingId);
    }

    protected boolean isCurrentSending(String sendingIdStr) {
        // A current sending without an id has never been saved, so it matches no id.
        if (!getCurrentSending().hasSendingId()) {
            return false;
        }
        return getCurrentSending().getSendingId().equals(sendingIdStr);
    }

    protected Sending getCurrentSending() {
        // Goes through IAppService, so this reflects whatever sending is open in the editor when
        // the job calls it.
        return Services.get(IAppService.class).getCurrentSending();
    }

    protected void writeMasterData(DataNode data) throws FileNotFoundException, Exception {
        XMLWriter writer = new XMLWriter();
        // Master data is kept in one file per DataType, and the node's own type chooses that file.
        File path = JobUtil.getMasterDataPath(data.getType(), false);
        writer.write(path, data, true);
    }

    protected void saveAl(Sending backgroundSending, AzaResponse response) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(response.getAl());
        // The AL bytes from the AZA response are stored under the sending's id.
        File file = SendingUtil.getAlPath(backgroundSending.getSendingId(), false);
        FileUtil.copy(in, file);
    }

    protected DataNode readMasterData(DataType type) throws Exception, FileNotFoundException {
        File file = JobUtil.getMasterDataPath(type, true);
        // A type with no file yields null, not an exception.
        if (!file.exists()) {
            return null;
        }
        XMLReader reader = new XMLReader();
        return reader.read(new FileInputStream(file), type.getType());
    }

    protected Date getAcceptanceDate(ReceiptRequestResponse evv) {
        // Joins the acceptance date and acceptance time of the taxation decision into one
        // timestamp.
        TaxationDecisionExportType receipt = evv.getTaxationDecisionExport();
        return DateUtil.getTimestamp(receipt.getAcceptanceDate(), receipt.getAcceptanceTime());
    }

    @Override
    public boolean showWaitCursor() {
        return false;
    }

    @Override
    public boolean skipAfterShutdown() {
        return false;
    }

    @Override
    public boolean isInterruptible() {
        return false;
    }

}
