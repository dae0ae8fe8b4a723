/*
 * Holds the state of one row in the print dialog: the form pages it prints, whether it is
 * selected, the number typed in and the icons shown. A job has a front page, a back page or both,
 * and having both means duplex. The front page, when present, supplies the printer, tray, icon and
 * unit names. Edits to the number update the copy count, the units label and the arrow icon. The
 * dialog reads the copy count and the page jobs when it prints.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import ch.bellevo.edec.model.config.pref.printer.FormPagePrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.PagePrintInfo;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplayModel;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.Check;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PrintJobPm {

    private final IFormDesc form;
    private PagePrintInfo frontPagePrintInfo;
    private PagePrintInfo backPagePrintInfo;

    /**
     * Selection toggle that decides whether the dialog prints this job and whether the arrow
     * shows.
     */
    private final JToggleButton.ToggleButtonModel printModel = new JToggleButton.ToggleButtonModel();
    private final SimpleDocument numberModel = new SimpleDocument();
    /**
     * Last number parsed from numberModel; it stays 0 until a valid number is entered.
     */
    private int numberOfCopies = 0;
    private SimpleDocument numberOfUnitsModel = new SimpleDocument();
    private final IconDisplayModel batchIconModel = new IconDisplayModel();
    private final IconDisplayModel arrowIconModel = new IconDisplayModel();
    private final Sending sending;
    private final ItemList goodsItems;

    public PrintJobPm(IFormDesc form, Sending sending, ItemList goodsItems) {
        this.form = form;
        this.sending = sending;
        this.goodsItems = goodsItems;
        addPrintModelListener();
        addNumberModelListener();
    }

    private void addPrintModelListener() {
        printModel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateArrow();
            }
        });
    }

    private void addNumberModelListener() {
        numberModel.addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                numberChanged();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                numberChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * Text that does not parse, such as a partly typed entry, leaves the copy count, label and
     * arrow as they were.
     */
    private void numberChanged() {
        try {
            numberOfCopies = Integer.parseInt(numberModel.getText());
            numberOfUnitsModel.setText(getUnitLabel());
            updateArrow();
        } catch (NumberFormatException e) {
            // keep the previous number while the input is not a number
        }
    }

    public PagePrintInfo getFormPrintInfo() {
        if (frontPagePrintInfo != null) { return frontPagePrintInfo; }
        // A job must have a front or back page before any page lookup.
        Check.assertNotNull(backPagePrintInfo);
        return backPagePrintInfo;
    }

    /**
     * Only jobs with a front page start selected; back-only jobs wait for the user or for
     * selectNextJobs.
     */
    public void setFrontPagePrintInfo(PagePrintInfo info) {
        frontPagePrintInfo = info;
        printModel.setSelected(true);
        initState();
    }

    public void setBackPagePrintInfo(PagePrintInfo info) {
        backPagePrintInfo = info;
        initState();
    }

    private void initState() {
        batchIconModel.setIcon(getFormPageDesc().getIcon());
        // The form's default number goes through the document listener added in the constructor,
        // which sets the copy count from it.
        numberModel.setText(Integer.toString(form.getDefaultNumber()));
        updateArrow();
    }

    private void updateArrow() {
        // The arrow marks a row that will print: it is selected and yields at least one unit.
        if (printModel.isSelected() && getNumberOfUnits() > 0) {
            arrowIconModel.setIcon("icon/Red-Arrow-32x32.png");
        } else {
            arrowIconModel.removeIcon();
        }
    }

    public ImageIcon getIcon() {
        return getFormPageDesc().getIcon();
    }

    public IFormPageDesc getFormPageDesc() {
        return getFormPrintInfo().getPageDesc();
    }

    public String getFormName() {

        // Duplex jobs use the form's duplex name; single-page jobs use the print name of that
        // page.
        return isDuplex() ? form.getDuplexName() : getFormPageDesc().getPrintName();
    }

    public boolean isDuplex() {
        return frontPagePrintInfo != null && backPagePrintInfo != null;
    }

    public JToggleButton.ToggleButtonModel getPrintModel() {
        return printModel;
    }

    public SimpleDocument getNumberModel() {
        return numberModel;
    }

    public String getPrinter() {
        return getSelection().getPrinterId().getValue();
    }

    private FormPagePrinterSelection getSelection() {
        return getFormPrintInfo().getSelection();
    }

    public String getUnitLabel() {
        int units = getNumberOfUnits();
        return units + " " + getUnitName(units);
    }

    public int getNumberOfUnits() {
        // The form computes the units from the copy count, the sending and its goods items.
        return form.getNumbetOfUnits(getNumberOfCopies(), sending, goodsItems);
    }

    public int getNumberOfCopies() {
        return numberOfCopies;
    }

    private String getUnitName(int units) {
        return getFormPageDesc().getUnitName(units);
    }

    public SimpleDocument getNumberOfUnitsModel() {
        return numberOfUnitsModel;
    }

    /**
     * Duplex jobs get their pages from the form's duplex printing of both page infos. Otherwise
     * only the single page info is printed. Both cases use printer mode.
     */
    public List<IPagePrintJob> getPagePrintJobs() {
        if (isDuplex()) {
            return form.printDuplex(sending, frontPagePrintInfo, backPagePrintInfo, IRenderContext.Mode.printer);
        }
        PagePrintInfo printInfo = getFormPrintInfo();
        return form.printPage(sending, printInfo, IRenderContext.Mode.printer);
    }

    public IconDisplayModel getBatchIconModel() {
        return batchIconModel;
    }

    public IconDisplayModel getArrowIconModel() {
        return arrowIconModel;
    }

    /**
     * Deselects the row so a later press does not print it again. It shows a check icon, or a
     * cancel icon with the error message as the tooltip.
     */
    public void printComplete(Throwable error) {
        printModel.setSelected(false);
        if (error == null) {
            arrowIconModel.setIcon("icon/Check-green-32x32.png");
        } else {
            arrowIconModel.setIcon("icon/Cancel-32x32.png");
            arrowIconModel.setToolTip(error.getMessage());
        }
    }

    /**
     * Locks the toggle and the number field while printing, so a running job's row cannot be
     * changed.
     */
    public void setStatePrinting(boolean value) {
        printModel.setEnabled(!value);
        numberModel.setEnable(!value);
    }

    public boolean isSelected() {
        return printModel.isSelected();
    }

    /**
     * The arrow is refreshed here because setSelected on the model fires no action event, so the
     * action listener does not run.
     */
    public void setSelected() {
        printModel.setSelected(true);
        updateArrow();
    }

    public String getPrinterId() {
        return getFormPrintInfo().getSelection().getPrinterId().getValue();
    }

    public int getMediaTray() {
        return getFormPrintInfo().getSelection().getMediaTray().getIntValue();
    }
}
