/*
 * Exports EVV data for a date range to a delimited text file. SendingUtil walks the sending
 * directories of each year and calls handle, which collects every evv.xml path. The execute method
 * then parses each file and keeps only those whose acceptance date falls in the range. The
 * selected columns are written as ISO-8859-1 lines, optionally after a header line.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.ISendingHandler;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpColDesc;
import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpXmlDomWrapper;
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
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;

public class ExtractEvvExportJob extends BackendJobBase implements ISendingHandler {

    private final Date from;
    private final Date to;
    private final String delimiterStr;
    private final boolean showHeader;
    private final File file;
    /**
     * Filled by handle during addAllEvvsToList, before execute reads any file.
     */
    private final List<File> evvPaths = new ArrayList<>();
    private final List<ExpColDesc> headers;
    private final List<ExpColDesc> items;

    public ExtractEvvExportJob(List<ExpColDesc> headers, List<ExpColDesc> items, Date from, Date to, String delimiterStr, boolean showHeader, File file) {
        super(IConfigService.Module.moduleImport);
        this.headers = headers;
        this.items = items;
        this.from = from;
        // The end date is moved to the end of its day, so acceptances during the last day still
        // count as in range.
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
        addAllEvvsToList();

        List<String> result = new ArrayList<>();
        if (showHeader) {
            result.add(getHeaderLine());
        }

        for (File current: evvPaths) {
            addLines(current, result);
        }

        BufferedWriter out = null;
        try {
            // Written as ISO-8859-1, so the Java encoder replaces characters outside that charset,
            // and each line ends with a single line feed.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charset.forName("ISO-8859-1")));
            for (String line: result) {
                out.write(line + "\n");
            }
        } finally {
            // Closed in finally, so the file is released even when a write fails.
            FileUtil.close(out);
        }
    }

    /**
     * Joins the captions of the enabled header columns and then the enabled item columns into one
     * delimited line.
     */
    public String getHeaderLine() {
        StringBuilder result = new StringBuilder();
        addHeaders(headers, result);
        addHeaders(items, result);
        return result.toString();
    }

    private void addHeaders(List<ExpColDesc> descs, StringBuilder result) {
        for (ExpColDesc desc: descs) {
            if (!desc.isEnabled()) {
                continue;
            }
            // The delimiter goes before every caption except the first one appended across both
            // lists, because the builder is shared.
            if (result.length() != 0) {
                result.append(delimiterStr);
            }
            result.append(desc.getCaption());
        }
    }

    private void addLines(File evvPath, List<String> result) throws Exception {
        Document evvDoc = DocumentUtil.readXmlDoc(evvPath);
        ExpXmlDomWrapper wrapper = new ExpXmlDomWrapper(evvDoc, headers, items, delimiterStr);
        Date date = wrapper.getAcceptanceDate();
        // Both range ends are inclusive. A date equal to from or to passes, as does any date
        // strictly between them.
        if (date.equals(from) || date.equals(to) || (date.after(from) && date.before(to))) {
            wrapper.addLines(result);
        }
    }

    private void addAllEvvsToList() {
        // The scan starts one year before the year of from, so sendings filed under the earlier
        // year are still read. The date filter in addLines then removes those outside the range.
        for (int year = DateUtil.getYear(from) - 1; year <= DateUtil.getYear(to); year++) {
            SendingUtil.handleSendingsOfOneYear(this, year);
        }
    }

    @Override
    public void handle(File dir, File path, String yearPart, String sendingPart) {
        File evvPath = new File(dir, "evv.xml");
        if (!evvPath.exists()) {
            return;
        }
        evvPaths.add(evvPath);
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

}
