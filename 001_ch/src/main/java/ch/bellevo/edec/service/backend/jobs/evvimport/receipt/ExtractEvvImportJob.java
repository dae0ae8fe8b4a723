/*
 * Exports receipt data for import sendings dated between two days into a delimited text file.
 * execute first walks the receipt documents directory year by year, and SendingUtil calls back
 * handleGZ or handleXML for each stored sending list; handle keeps only the sendings inside the
 * date range, in importSendings. The kept sendings are copied and sorted by date, and an optional
 * caption line is built from the enabled column descriptions. Each sending's parsed XML documents
 * then go to ImpXmlDomWrapper, which appends its lines, and all lines are written as ISO-8859-1
 * with "\n" endings.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.IImportColDesc;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpXmlDomWrapper;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;

public class ExtractEvvImportJob extends BackendJobBase implements IImportSendingListHandler {

    private final File file;
    private final List<IImportColDesc> headers;
    private final List<IImportColDesc> items;
    private final Date from;
    private final Date to;
    private final boolean showHeader;
    private final String delimiterStr;
    /**
     * Filled only through the handler callbacks during execute and never cleared, so it holds the
     * sendings found by this instance's scan.
     */
    private final List<ImportSending> importSendings = new ArrayList<>();

    public ExtractEvvImportJob(List<IImportColDesc> headers,
                               List<IImportColDesc> items,
                               Date from,
                               Date to,
                               String delimiterStr,
                               boolean showHeader,
                               File file) {

        super(IConfigService.Module.moduleImport);
        this.headers = headers;
        this.items = items;
        this.from = from;
        // Moved to the end of its day so that sendings later on the last chosen day still pass the
        // range test in handle.
        this.to = DateUtil.getEndOfDay(to);
        this.delimiterStr = delimiterStr;
        this.showHeader = showHeader;
        this.file = file;
    }

    @Override
    public void done() {
    }

    @Override
    public void execute() throws Exception {
        addAllImportSendingsToMap();
        List<ImportSending> list = getSortedImportSendingList();

        // Every line is built in memory before the file is opened, so a parse failure in addLines
        // throws before the target file is created or truncated.
        List<String> result = new ArrayList<>();
        if (showHeader) {
            result.add(getHeaderLine());
        }
        for (ImportSending current : list) {
            addLines(current, result);
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file), Charset
                            .forName("ISO-8859-1")));
            for (String line : result) {
                out.write(line + "\n");
            }
        } finally {
            // Closed in finally so the file handle is released even when a write throws.
            FileUtil.close(out);
        }
    }

    /**
     * Header and item captions form one line: with delimiter ";", enabled caption A in headers,
     * disabled B and enabled C in items, the result is "A;C".
     */
    public String getHeaderLine() {
        StringBuilder result = new StringBuilder();
        addHeaders(headers, result);
        addHeaders(items, result);
        return result.toString();
    }

    private void addHeaders(List<IImportColDesc> descs, StringBuilder result) {
        for (IImportColDesc desc : descs) {
            if (!desc.isEnabled()) {
                continue;
            }
            // A delimiter goes only before a caption that follows another, so the first enabled
            // caption of either list has none in front.
            if (result.length() != 0) {
                result.append(delimiterStr);
            }
            result.append(desc.getCaption());
        }
    }

    /**
     * Needs at least one of the VVM and VVZ documents; without both, the sending adds no line. The
     * RBM and RBZ documents are optional and are passed as null when absent.
     */
    private void addLines(ImportSending sending, List<String> result) throws Exception {
        Document vvm = sending.getVvm().hasDocument()
                ? DocumentUtil.readXmlDoc(sending.getVvm().getData().asInputStream())
                : null;
        Document vvz = sending.getVvz().hasDocument()
                ? DocumentUtil.readXmlDoc(sending.getVvz().getData().asInputStream())
                : null;

        if (vvm == null && vvz == null) {
            return;
        }

        Document rbm = sending.getRbm().hasDocument()
                ? DocumentUtil.readXmlDoc(sending.getRbm().getData().asInputStream())
                : null;
        Document rbz = sending.getRbz().hasDocument()
                ? DocumentUtil.readXmlDoc(sending.getRbz().getData().asInputStream())
                : null;

        ImpXmlDomWrapper wrapper = new ImpXmlDomWrapper(sending, vvm, vvz, rbm, rbz, headers, items, delimiterStr);
        wrapper.addLines(result);
    }

    /**
     * Scans one folder per calendar year under the receipt documents directory, from the year of
     * from to the year of to inclusive; years without a folder are skipped.
     */
    private void addAllImportSendingsToMap() {
        File root = Services.get(IConfigService.class).getReceiptDocsDir(true);
        for (int year = DateUtil.getYear(from); year <= DateUtil.getYear(to); year++) {
            File yearPath = new File(root, Integer.toString(year));
            if (yearPath.isDirectory()) {
                SendingUtil.handleImportSendingListsOfOneYear(this, yearPath, year);
            }
        }
    }

    private ArrayList<ImportSending> getSortedImportSendingList() {
        ArrayList<ImportSending> list = new ArrayList<>(importSendings);
        // Orders by date ascending and returns 0 for the same date; Collections.sort is stable, so
        // sendings of one date keep the order they were read in.
        Collections.sort(list, new Comparator<ImportSending>() {
            @Override
            public int compare(ImportSending o1, ImportSending o2) {
                if (o1.getDate().isSame(o2.getDate())) {
                    return 0;
                }
                return o1.getDate().before(o2.getDate()) ? -1 : 1;
            }
        });
        return list;
    }

    @Override
    public String getMessage() {
        return Services.getText(4750);
    }

    @Override
    public void handleError(Throwable e) {
        log(e);
    }

    @Override
    public boolean locksActions() {
        return true;
    }

    /**
     * A file that cannot be read or parsed is logged with its path and skipped, so the scan goes
     * on with the remaining files.
     */
    @Override
    public void handleGZ(File path, int yearPart) {
        try {
            ImportSendingList list = FileUtil.readGZipFile(path, ImportSendingList.class);
            handleImportSendingList(list, yearPart);
        } catch (Exception e) {
            log(e, e.getMessage() + " in " + path);
        }

    }

    @Override
    public void handleXML(File path, int yearPart) {
        try {
            ImportSendingList list = FileUtil.readXMLFile(path, ImportSendingList.class);
            handleImportSendingList(list, yearPart);
        } catch (Exception e) {
            log(e, e.getMessage() + " in " + path);
        }

    }

    private void handleImportSendingList(ImportSendingList list, int year) {
        for (ImportSending importSending : list.getImportSendings()) {
            handle(importSending, year);
        }
    }

    private void handle(ImportSending importSending, int year) {
        Date date = DateUtil.toDate(importSending.getDate());
        // Inclusive range: a date equal to from or to, or strictly between them, is kept.
        if (date.equals(from) || date.equals(to) || (date.after(from) && date.before(to))) {
            // A kept sending must carry a customs reference number, and the check message includes
            // the sending's date.
            Check.assertTrue(importSending.getCustomsReferenceNumber().isInitialized(), "importSending has no customsNumber: " + date);
            importSending.getCustomsReferenceNumber().getValue();
            importSendings.add(importSending);
        }
    }

}
