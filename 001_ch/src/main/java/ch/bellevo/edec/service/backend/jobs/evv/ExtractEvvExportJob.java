/*
 * Builds a delimited text export from the evv.xml files of stored sendings, keeping only documents
 * whose acceptance date lies in an inclusive date range. execute first collects the file paths: it
 * walks the sendings year by year through SendingUtil, which calls back handle for each sending
 * directory. It then optionally adds a header line of enabled column captions and appends each
 * matching document's lines through ExpXmlDomWrapper. Finally it writes every line to the target
 * file.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.ISendingHandler;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;

public class ExtractEvvExportJob extends BackendJobBase implements ISendingHandler {

  private final Date from;

  private final Date to;

  private final String delimiterStr;

  private final boolean showHeader;

  private final File file;

  private final List<File> evvPaths = new ArrayList<>();

  private final List<ExpColDesc> headers;

  private final List<ExpColDesc> items;

  public ExtractEvvExportJob(List<ExpColDesc> columnDescriptors, List<ExpColDesc> items, Date from, Date to, String delimiterStr, boolean showHeader, File file) {
    super(IConfigService.Module.moduleImport);
    this.headers = columnDescriptors;
    this.items = items;
    this.from = from;
    // Passes the upper bound through DateUtil.getEndOfDay, so that documents accepted later on the
    // last selected day still pass the range check in addLines.
    this.to = DateUtil.getEndOfDay(to);
    this.delimiterStr = delimiterStr;
    this.showHeader = showHeader;
    this.file = file;
  }

  @Override
  public void done() {
    // do nothing
  }

  @Override
  public void execute() throws Exception {
    addAllEvvsToList();

    List<String> result = new ArrayList<String>();
    if (this.showHeader) {
      result.add(getHeaderLine());
    }
    for (File current : evvPaths) {
      addLines(current, result);
    }

    BufferedWriter out = null;
    try {

      // Lines end with "\n" and are written in ISO-8859-1; OutputStreamWriter replaces characters
      // that charset cannot encode.
      out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.ISO_8859_1));
      for (String line : result) {
        out.write(line + "\n");
      }
    } finally {
      FileUtil.close(out);
    }
  }

  public String getHeaderLine() {
    StringBuilder result = new StringBuilder();
    addHeaders(headers, result);
    addHeaders(items, result);

    return result.toString();
  }

  /**
   * headers and items append to the same builder, so the delimiter also separates the last enabled
   * header caption from the first enabled item caption.
   */
  private void addHeaders(List<ExpColDesc> descs, StringBuilder result) {
    for (ExpColDesc desc : descs) {
      if (!desc.isEnabled()) {
        continue;
      }
      // A delimiter is added only before a caption that follows another. With captions A and B and
      // delimiter ";", the line is "A;B", and disabled columns leave no empty field.
      if (result.length() != 0) {
        result.append(delimiterStr);
      }
      result.append(desc.getCaption());
    }
  }

  private void addLines(File evvPath, List<String> result) throws Exception {

    try {
      Document evvDoc = DocumentUtil.readXmlDoc(evvPath);
      ExpXmlDomWrapper wrapper = new ExpXmlDomWrapper(evvDoc, headers, items, delimiterStr);
      Date date = wrapper.getAcceptanceDate();
      // Both bounds are inclusive: a date equal to from or to is accepted.
      if ((date.after(from) && date.before(to)) || date.equals(from) || date.equals(to)) {
        wrapper.addLines(result);
      }
    } catch (SAXParseException e) {
      Services.get(ILoggingService.class).logAndReport(e, Services.getText(4713 ) + "\n" + evvPath.toString());
    }
  }

  private void addAllEvvsToList() {
    // The scan starts one year before the year of from. With from in 2020 and to in 2021, it
    // covers 2019, 2020 and 2021, and addLines then filters the documents by date.
    for (int year=DateUtil.getYear(from)-1; year <= DateUtil.getYear(to); year++) {
      SendingUtil.handleSendingsOfOneYear(this, year);
    }
  }

  @Override
  public void handle(File dir, File path, String yearPart, String sendingPart) {
    File evvPath = new File(dir, "evv.xml");
    // Sending directories without an evv.xml are skipped.
    if (!evvPath.exists()) {
      return;
    }
    this.evvPaths.add(evvPath);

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
