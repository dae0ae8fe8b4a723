/*
 * Rebuilds the sending index and every yearly archive from the sending files. execute deletes the
 * index and archive directories and fails if any file remains. It then walks all sendings through
 * SendingUtil.forAllSendings, adds each entry to the current index or its year's archive part
 * according to the archive flag, and writes everything at the end. For sendings with EVV, a
 * missing validation state or acceptance date is filled in and the sending is saved. Per-file
 * errors are collected instead of thrown, and done reloads the service's indices and reports up to
 * ten of those errors.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.sending.EvvValidationState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class RecreateIndexJob extends BackendJobBase {

    /**
     * Each entry is the exception message followed by " in " and the file path of the sending that
     * failed.
     */
    private volatile List<String> errors = new ArrayList<String>();
    private volatile Index index;
    /**
     * Maps each year to its archive Index. getArchivePart fills it on demand, so only years that
     * contain archived sendings appear here.
     */
    private volatile Map<Integer, Index> archive = new HashMap<Integer, Index>();

    public RecreateIndexJob() {
        super(IConfigService.Module.moduleExport);
    }

    @Override
    public void done() {
        // The service is cleared first, then refilled with the new index and with only the years
        // that were rebuilt.
        Services.get(IIndexService.class).clearIndices();
        Services.get(IIndexService.class).indexChanged(index);
        for (Integer year : archive.keySet()) {
            Services.get(IIndexService.class).archiveChanged(year, archive.get(year));
        }
        if (errors.isEmpty()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        int errorCounter = 0;
        for (String error : errors) {
            // At most ten errors are listed. For example, with 12 errors the lines for the first
            // ten are appended, and the eleventh triggers the break.
            if (++errorCounter > 10) {
                break;
            }
            message.append(error);
            message.append("\n");
        }
        Services.get(ILoggingService.class).logAndReport(Services.getText(877), message.toString());
    }

    @Override
    public void execute() throws Exception {
        // If any file survives deletion, Check.fail is called with the list of remaining files,
        // before any new index is written.
        List<File> result = FileUtil.recursiveDelete(IndexUtil.getIndexDir(false));
        if (!result.isEmpty()) {
            Check.fail(Services.getText(868) + " " + result);
        }
        result = FileUtil.recursiveDelete(IndexUtil.getArchiveDir(false));
        if (!result.isEmpty()) {
            Check.fail(Services.getText(869) + " " + result);
        }
        // Starts from an empty Index, so only entries of sendings that read successfully end up in
        // it.
        index = NodeFactory.create(Index.class);

        readSendings();

        // Nothing is written until every sending has been processed.
        IndexUtil.writeIndex(index);
        for (Integer year : archive.keySet()) {
            IndexUtil.writeArchive(year, archive.get(year));
        }
    }

    private void readSendings() {
        SendingUtil.forAllSendings(new ISendingHandler() {
            @Override
            public void handle(File yearDir, File sendingXmlFile, String yearPart, String sendingPart) {
                handleSending(sendingXmlFile, yearPart, sendingPart);
            }
        });
    }

    private void handleSending(File xmlFile, String yearPart, String sendingPart) {
        if (!xmlFile.exists()) {
            return;
        }
        try {
            XMLReader reader = new XMLReader();
            Sending sending = reader.read(new FileInputStream(xmlFile), Sending.class);
            // The id is rebuilt from the directory parts, so parts A and B give "A-B". It has to
            // be set first because handleEvv and getArchivePart both read it.
            sending.setSendingId(yearPart + "-" + sendingPart);
            if (sending.getState().hasEvv()) {
                handleEvv(sending);
            }
            // The archive flag decides whether the entry goes into its year's archive part or into
            // the current index.
            if (sending.getArchive().getValue()) {
                getArchivePart(sending).getEntryList().add(sending.getIndexEntry());
            } else {
                index.getEntryList().add(sending.getIndexEntry());
            }
        } catch (Exception e) {
            // Failures of one sending, including EVV checks and saving, are recorded so that the
            // walk can continue with the next sending.
            errors.add(e.getMessage() + " in " + xmlFile);
        }
    }

    /** Fills the undefined evv validation state and the empty acceptance date */
    private void handleEvv(Sending sending) throws Exception {
        boolean saveSending = false;
        File evvVile = SendingUtil.getEvvPath(sending.getSendingId(), false);
        // Validation runs only for the undefined state; a stored result is kept as it is.
        if (sending.getState().getEvvValidationState() == EvvValidationState.undefined) {
            boolean evvValid = DocumentValidator.validateFromFile(evvVile, sending.getSendingId());
            sending.getState().setEvvValid(evvValid);
            saveSending = true;
        }
        // The acceptance date is taken from the EVV document only when the sending has none yet.
        if (!sending.getAcceptanceDate().isInitialized()) {
            Document doc = DocumentUtil.readXmlDoc(evvVile);
            DocumentUtil.setAcceptanceDate(sending.getAcceptanceDate(), doc);
            saveSending = true;
        }
        // A sending is saved only when one of the two fields was filled in, so sendings that are
        // already complete are not rewritten.
        if (saveSending) {
            saveSending(sending);
        }
    }

    private Index getArchivePart(Sending sending) {
        // The year comes from the sending id, and the first sending of a given year creates and
        // registers that year's Index.
        int year = SendingUtil.getYear(sending.getSendingId());
        Index part = archive.get(year);
        if (part == null) {
            part = NodeFactory.create(Index.class);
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
