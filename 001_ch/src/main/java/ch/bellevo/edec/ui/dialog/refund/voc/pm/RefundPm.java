/*
 * Holds the Swing controls and state for listing VOC refund positions in a date range and
 * exporting them to PDF. Pressing the list button checks the date range, clears the list model and
 * starts a RefundListFetcher with the dates and the selected consignor; fetched sendings reach the
 * list model through publish. Pressing export builds XHTML from the listed sendings' included
 * items, parses it into a DOM, renders it with PdfWriter into a temporary file and opens that
 * file. The three total fields are reset when the page is built and summed while item rows are
 * written, so the totals row can only come after all item rows.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.ISelectionPm;
import ch.bellevo.edec.ui.pm.sending.heading.ConsignorPm;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.NumberUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import com.lowagie.text.html.HtmlEncoder;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class RefundPm implements IPm {

    /**
     * One factory is shared by all instances, and each export asks it for a fresh DocumentBuilder.
     */
    private static volatile DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    private JDateChooser from;
    private JDateChooser to;
    private JButton listPositions;
    private JLabel statusLabel;
    /**
     * Held as a plain Component but created as an indeterminate JProgressBar; it is shown and
     * hidden together with statusLabel.
     */
    private Component progressBar;
    private RefundListPm refundListPm;
    private RefundListFetcher listFetchWorker;
    private ConsignorPm consignorPm;

    /**
     * Starts disabled in the constructor; clicking it runs createPdf.
     */
    JButton exportButton =
            new JButton(Services.getText(4756), IconLoader.getIcon("icon/pdf-24x24.png"));

    /**
     * Report totals: set to zero in createHtml, summed in appendSendingHandle, printed by
     * appendTotals.
     */
    private double weightTotal;
    private double netWeightTotal;
    private double vocTotal;

    /**
     * The consignor model wraps a freshly created Consignor node, and status label and progress
     * bar start hidden.
     */
    public RefundPm() {
        from = new JDateChooser();
        to = new JDateChooser();
        consignorPm = new ConsignorPm(NodeFactory.create(Consignor.class));
        listPositions = new JButton(Services.getText(2604));
        refundListPm = new RefundListPm();
        progressBar = createProgressBar();
        statusLabel = new JLabel();
        exportButton.setEnabled(false);
        hideStatusInfo();
        addButtonListener();
    }

    /**
     * Appends a batch of fetched sendings to the list model.
     */
    public void publish(List<RefundSendingHandle> chunks) {
        refundListPm.add(chunks);
    }

    private void addButtonListener() {
        listPositions.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                listPositions();
            }
        });
        exportButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createPdf();
            }
        });
    }

    /**
     * A missing or reversed range only shows a warning. Otherwise earlier results are cleared and
     * a new fetcher is created on each click. The range check uses the normalized dates, but the
     * fetcher gets the raw chooser dates.
     */
    protected void listPositions() {
        if (!rangeValid()) {
            DialogUtil.showWarningDialog(Services.getText(4706),
                                         Services.getText(4707));
        } else {
            refundListPm.clear();
            Consignor consignor = (Consignor) consignorPm.getSelectedItem();
            listFetchWorker = new RefundListFetcher(this, from.getDate(), to.getDate(), consignor);
            setStatusInfo(Services.getText(865));
            listFetchWorker.execute();
        }
    }

    // ---- pdf rendering

    private void createPdf() {
        // Built outside the try so the catch block can still print the markup.
        String html = createHtml();
        try {
            File destPath = FileUtil.createTempFileName("VOC", "pdf");
            FileOutputStream fos = new FileOutputStream(destPath);
            PdfWriter writer = new PdfWriter();
            DocumentBuilder builder = dbf.newDocumentBuilder();
            // The page is parsed as XML, so it must be well-formed, with self-closed br and img.
            // Text written into it must not contain '<' or '&'; descriptions and the consignor's
            // address go through encodeHTML.
            try {
                Document doc = builder.parse(new InputSource(new StringReader(html)));
                // The stream is closed even if parsing or rendering fails, and the file is shown
                // only when both succeed.
                writer.htmlToPDF(fos, doc);
            } finally {
                fos.close();
            }
            DocumentUtil.showDoc(destPath);
        } catch (Exception e) {
            // On any failure the generated markup goes to standard output, where it can be
            // inspected, and the exception is logged and reported with text 2619.
            System.out.println(html);
            Services.get(ILoggingService.class).logAndReport(e, Services.getText(2619));
        }
    }

    private String createHtml() {
        // Reset on every call, so exporting the same list twice does not double the totals.
        weightTotal = netWeightTotal = vocTotal = 0;
        StringBuilder result = new StringBuilder();

        appendLine(result, "<!DOCTYPE html>");
        appendLine(result, "<html>");
        appendLine(result, "<head>");
        appendLine(result, "<style>");

        appendLine(result, "@page {size: A4 landscape;}");

        appendCssClass(result, "table", "border-collapse: collapse;", "page-break-inside:auto;");
        appendCssClass(result, "tr", "page-break-inside:avoid;");
        // Given to every row of a sending after its first one, so the rows of one sending are kept
        // with the first row at page breaks.
        appendCssClass(result, ".tr_nobreak", "page-break-inside:avoid;", "page-break-before: avoid;");
        appendCssClass(result, "th", "border:1px solid black;");
        appendCssClass(result, ".td_border", "border:1px solid black;");
        // Only side borders, so the stacked cells of a multi-row sending read as one column. The
        // last row uses td_no_top_border to close it with a bottom border.
        appendCssClass(result, ".td_no_border", "border-top:none;", "border-bottom:none;", "border-right:1px solid black;",
                       "border-left:1px solid black;");
        appendCssClass(result, ".td_never_border", "border:none;");
        appendCssClass(result, ".td_no_top_border", "border-top:none;", "border-bottom:1px solid black;",
                       "border-right:1px solid black;", "border-left:1px solid black;");
        appendCssClass(result, ".imgtd", "border:1px solid black;", "padding-left: 16px;", "padding-right: 16px;",
                       "page-break-inside:avoid;");

        appendLine(result, "</style>");
        appendLine(result, "</head>");
        appendLine(result, "<body>");

        appendLine(result, "<p><h2>Detailabrechnung VOC<br/>Export</h2></p>");

        appendLine(result, "<p>");
        appendLine(result, "  <table width=\"100%\">");
        appendLine(result, "    <tr>");
        appendLine(result, "     <td><b>Firmenname:</b></td>");
        appendLine(result, "     <td><b>Abrechnungsperiode:</b></td>");
        appendLine(result, "    </tr>");
        appendLine(result, "    <tr>");
        appendLine(result, "<td valign=\"top\">");

        // The selected consignor's address goes in the left header cell, the chosen period in the
        // right one.
        appendConsignor(result, (Consignor) consignorPm.getSelectedItem());

        appendLine(result, "     </td>");
        appendLine(result, "     <td valign=\"top\">");
        appendPeriod(result, from, to);
        appendLine(result, "     </td>");
        appendLine(result, "    </tr>");
        appendLine(result, "  </table>");
        appendLine(result, "</p>");

        appendLine(result, "<br/>");
        appendLine(result, "<br/>");

        // Seven columns. Date and barcode cells appear only on a sending's first row and span all
        // its rows, so later rows carry five cells.
        appendLine(result, "<table cellpadding=\"6\">");

        appendLine(result, " <tr>");
        appendLine(result, "  <th valign=\"top\">Ausfuhrdatum</th>");
        appendLine(result, "  <th valign=\"top\">Barcode</th>");
        appendLine(result, "  <th valign=\"top\">Gewicht Lieferung</th>");
        appendLine(result, "  <th valign=\"top\">Warenbezeichnung</th>");
        appendLine(result, "  <th valign=\"top\">Eigenmasse</th>");
        appendLine(result, "  <th valign=\"top\">VOC-Menge in kg</th>");
        appendLine(result, "  <th valign=\"top\">Tarif-Nummer</th>");
        appendLine(result, "</tr>");

        // Must run before appendTotals, because the totals are summed only while item rows are
        // written.
        appendGoodsItems(result, refundListPm.getSendingHandles());
        appendTotals(result);

        appendLine(result, "</table>");

        appendLine(result, "</body>");
        appendLine(result, "</html>");
        return result.toString();
    }

    /**
     * Writes one row of seven cells lined up with the headers. The date, barcode, description and
     * tariff columns stay blank, and the gross, net and VOC columns hold the bold totals. The
     * first two cells have no border at all.
     */
    private void appendTotals(StringBuilder result) {
        String tdBorder = "td_no_top_border";
        String tdNoBorder = "td_never_border";
        appendLine(result, "<tr>");
        appendLine(result, "<td class=\"" + tdNoBorder + "\" align=\"right\" valign=\"top\"></td>");
        appendLine(result, "<td class=\"" + tdNoBorder + "\" align=\"right\" valign=\"top\"></td>");
        appendLine(result,
                   "<td class=\"" + tdBorder + "\" align=\"right\" valign=\"top\"><b>" + NumberUtil.format(3, weightTotal)
                           + "</b></td>");
        appendLine(result, "<td class=\"" + tdBorder + "\" align=\"right\" valign=\"top\" width=\"20%\"></td>");
        appendLine(result,
                   "<td class=\"" + tdBorder + "\" align=\"right\" valign=\"top\"><b>"
                           + NumberUtil.format(3, netWeightTotal) + "</b></td>");
        appendLine(result, "<td class=\"" + tdBorder + "\" align=\"right\" valign=\"top\"><b>" + NumberUtil.format(3, vocTotal)
                + "</b></td>");
        appendLine(result, "<td class=\"" + tdBorder + "\" align=\"right\" valign=\"top\"></td>");
        appendLine(result, "</tr>");
    }

    /**
     * Ends every fragment with a newline, which keeps the generated markup readable when it is
     * printed after a failure.
     */
    private void appendLine(StringBuilder result, String string) {
        result.append(string);
        result.append("\n");
    }

    private void appendGoodsItems(StringBuilder result, List<RefundSendingHandle> sendingHandles) {
        for (RefundSendingHandle sendingHandle : sendingHandles) {
            appendSendingHandle(result, sendingHandle);
        }
    }

    /**
     * Only items with getIncluded() true are written, and a sending with none writes nothing. For
     * three included items, row 1 gets plain tr plus the date and barcode cells with rowspan 3.
     * Rows 2 and 3 get tr_nobreak. Rows 1 and 2 use td_no_border and row 3 uses td_no_top_border.
     * A single item is both first and last, so it gets plain tr and td_no_top_border.
     */
    private void appendSendingHandle(StringBuilder result, RefundSendingHandle sendingHandle) {
        
        ArrayList<RefundItemHandle> itemList = new ArrayList<RefundItemHandle>();
        
        for(RefundItemHandle item : sendingHandle.getItems()) {
            if(item.getIncluded()) {
                itemList.add(item);
            }
        }
        
        if(itemList.isEmpty()) {
            return;
        }
        
        for (int i = 0; i < itemList.size(); i++) {
            if(i > 0) {
                appendLine(result, " <tr class=\"tr_nobreak\">");
            } else {
                appendLine(result, " <tr>");
            }
            if (i == 0) {
                appendDateAndBarcode(result, sendingHandle, itemList.size());
            }
            RefundItemHandle item = itemList.get(i);
            // Only the last row of the sending draws the bottom border.
            String tdClass = i == itemList.size() - 1 ? "td_no_top_border" : "td_no_border";
            appendLine(result,
                       "<td class=\""+ tdClass +"\" align=\"right\" valign=\"top\">"
                               + NumberUtil.format(3, item.getGrossWeight()) + "</td>");
            appendLine(result,
                       "<td class=\"" + tdClass + "\" align=\"right\" valign=\"top\" width=\"20%\">" + encodeHTML(item.getDescription())
                               + "</td>");
            appendLine(result,
                       "<td class=\"" + tdClass + "\" align=\"right\" valign=\"top\">"
                               + NumberUtil.format(3, item.getNetWeight()) + "</td>");
            appendLine(result,
                       "<td class=\"" + tdClass + "\" align=\"right\" valign=\"top\">" + NumberUtil.format(3, item.getVoc())
                               + "</td>");
            appendLine(result,
                       "<td class=\"" + tdClass + "\" align=\"right\" valign=\"top\">"
                               + item.getCommodityCode() + "</td>");
            appendLine(result,
                       "</tr>");
            // Null values are skipped rather than added: gross weights 1.5, null and 2.0 give
            // weightTotal 3.5.
            if (item.getGrossWeight() != null) {
                weightTotal += item.getGrossWeight();
            }
            if (item.getNetWeight() != null) {
                netWeightTotal += item.getNetWeight();
            }
            if (item.getVoc() != null) {
                vocTotal += item.getVoc();
            }
        }
    }

    /**
     * Null becomes an empty cell instead of going into HtmlEncoder.
     */
    private String encodeHTML(String description) {
        if(description == null) {
            return "";
        }
        return HtmlEncoder.encode(description);
    }

    /**
     * itemCount must equal the number of rows written for the sending, or the rowspan would
     * overlap the next sending's rows. The barcode cell shows an image whose source is the
     * relative path barcode/ plus the declaration number, followed by the number as text.
     */
    private void appendDateAndBarcode(StringBuilder result, RefundSendingHandle sendingHandle, int itemCount) {
        appendLine(result, "  <td class=\"td_border\" valign=\"top\" rowspan=\"" + itemCount + "\">" + DateUtil.formatDate(sendingHandle.getDate()) + "</td>");
        String barcode = sendingHandle.getCustomsDeclarationNumber();
        appendLine(result,
                   "<td class=\"imgtd\" rowspan=\"" + itemCount
                           + "\"  valign=\"top\" width=\"10%\"><img height=\"50\" src=\"barcode/" + barcode + "\"/>" + barcode
                           + "</td>");
    }

    /**
     * Writes the raw chooser dates as "from - to".
     */
    private void appendPeriod(StringBuilder result, JDateChooser fromDataChooser, JDateChooser toDataChooser) {
        String str = DateUtil.formatDate(fromDataChooser.getDate()) + " - "
                + DateUtil.formatDate(toDataChooser.getDate());
        appendLine(result, str);
    }

    private void appendConsignor(StringBuilder result, Consignor consignor) {
        // Encoding turns each line break into a <br />.
        StringBuilder address = new StringBuilder();
        consignor.getAddress().apply(address, "\n");
        result.append(encodeHTML(address.toString()));
    }

    /**
     * Writes the selector, then a braced block with each declaration indented on its own line.
     * ("tr", "page-break-inside:avoid;") gives tr, {, the indented declaration, then }.
     */
    private void appendCssClass(StringBuilder result, String name, String... lines) {
        appendLine(result, name);
        appendLine(result, "{");
        for (String line : lines) {
            appendLine(result, "  " + line);
        }
        appendLine(result, "}");
    }

    /**
     * True only when both dates are set and the normalized from date is not after the normalized
     * to date, so equal dates pass.
     */
    private boolean rangeValid() {
        if (getFromDate() == null) {
            return false;
        } else if (getToDate() == null) {
            return false;
        } else {
            return getFromDate().compareTo(getToDate()) <= 0;
        }
    }

    /**
     * Null when no date is picked. Otherwise the picked date goes through
     * DateUtil.getNormalizedDate, and getToDate does the same for the end date.
     */
    public Date getFromDate() {
        if (from.getDate() == null) {
            return null;
        } else {
            return DateUtil.getNormalizedDate(from.getDate());
        }
    }

    public Date getToDate() {
        if (to.getDate() == null) {
            return null;
        } else {
            return DateUtil.getNormalizedDate(to.getDate());
        }
    }

    public Component getFrom() {
        return from;
    }

    public Component getTo() {
        return to;
    }

    private JProgressBar createProgressBar() {
        JProgressBar result = new JProgressBar();
        result.setIndeterminate(true);
        return result;
    }

    public void hideStatusInfo() {
        statusLabel.setVisible(false);
        progressBar.setVisible(false);
    }

    /**
     * The html wrapper makes the JLabel render the text as HTML, so it can wrap. The progress bar
     * is shown along with it.
     */
    public void setStatusInfo(String text) {
        statusLabel.setText("<html>" + text + "</html>");
        statusLabel.setVisible(true);
        progressBar.setVisible(true);
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public Component getProgressBar() {
        return progressBar;
    }

    /**
     * The list model is handed to the table as its TableModel.
     */
    public TableModel getListPm() {
        return refundListPm;
    }

    /**
     * Returns the button that starts the fetch.
     */
    public Component getListSendings() {
        return listPositions;
    }
    
    public ISelectionPm getConsignorPm() {
        return consignorPm;
    }

    public JButton getExportButton() {
        return exportButton;
    }
}
