/*
 * Connects one form page's printer setup to Swing models: a printer combo, a tray combo, and text
 * documents for the x and y correction and the stored printer id. Edits flow back into the page's
 * FormPagePrinterSelection (printer id and tray). Correction edits go into the CorrectionData that
 * the correction holds for the currently selected printer id. The constructor only loads the
 * correction text. addPrinter must then be called once with a non-empty list: it fills the combos
 * and restores the saved choice, and only after that attaches the combo listeners, so the initial
 * selection does not overwrite the stored settings.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import ch.bellevo.edec.model.config.conf.printer.CorrectionData;
import ch.bellevo.edec.model.config.conf.printer.FormPagePrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.FormPagePrinterSelection;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.service.printer.PrinterList;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;

import javax.print.attribute.standard.MediaTray;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.PlainDocument;

public class FormPageConfigPm {

    private final FormPagePrinterSelection selection;
    private final FormPagePrinterCorrection correction;
    private DefaultComboBoxModel printerModel = new DefaultComboBoxModel();
    private DefaultComboBoxModel trayModel = new DefaultComboBoxModel();
    /**
     * Each insert into or removal from this text is parsed and written to the x correction of the
     * current printer.
     */
    private SimpleDocument dx = new SimpleDocument();
    private SimpleDocument dy = new SimpleDocument();
    /**
     * Holds the stored printer id as text, not a printer's display name.
     */
    private SimpleDocument selectedPrinterName = new SimpleDocument();
    private final IFormPageDesc formPageDesc;
    /**
     * The form's shared duplex toggle; it is null for a back page, so only the front page can
     * enable or clear duplex.
     */
    private final JToggleButton.ToggleButtonModel duplexPm;

    public FormPageConfigPm(IFormPageDesc formPageDesc, FormPagePrinterSelection selection,
            FormPagePrinterCorrection correction) {
        this(null, formPageDesc, selection, correction);
    }

    public FormPageConfigPm(JToggleButton.ToggleButtonModel duplexPm, IFormPageDesc formPageDesc,
            FormPagePrinterSelection selection, FormPagePrinterCorrection correction) {
        this.duplexPm = duplexPm;
        this.formPageDesc = formPageDesc;
        this.selection = selection;
        this.correction = correction;
        // Text is loaded before any listener exists, so filling the documents does not write the
        // same values back into the correction data.
        updateCorrectionGui();
        addDocumentListeners();
    }

    private void updateCorrectionGui() {
        CorrectionData correctionData = getCorrectionData();
        dx.setText(correctionData.getDx().toString());
        dy.setText(correctionData.getDy().toString());
        selectedPrinterName.setText(selection.getPrinterId().getValue());
    }

    private CorrectionData getCorrectionData() {
        // Resolved on every call, so edits land in the entry of the printer selected at that
        // moment; after switching from printer A to B, dx and dy show and change B's values.
        CorrectionData correctionData = correction.getCorrectionData(selection.getPrinterId().getValue());
        return correctionData;
    }

    private void addDocumentListeners() {
        dx.addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateX();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                updateX();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        dy.addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateY();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                updateY();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });

    }

    private void updateX() {
        // Intermediate text such as an empty field or "-" throws NumberFormatException, and the
        // catch keeps the last valid value stored; typing "1.5" sets the current printer's dx to
        // 1.5.
        try {
            double value = Double.parseDouble(dx.getText());
            getCorrectionData().getDx().setValue(value);
        } catch (NumberFormatException e) {
        }

    }

    private void updateY() {
        try {
            double value = Double.parseDouble(dy.getText());
            getCorrectionData().getDy().setValue(value);
        } catch (NumberFormatException e) {
        }

    }

    private void addTrayModelListener() {
        trayModel.addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                // DefaultComboBoxModel fires contentsChanged when its selected item changes, and
                // that is the only event acted on.
                trayChanged();
            }
        });
    }

    private void trayChanged() {
        // A DefaultTray stores -1; a printer's own tray stores its MediaTray value.
        MediaTray selectedItem = (MediaTray) trayModel.getSelectedItem();
        selection.setMediaTray(selectedItem.getValue());
    }

    private void addPrinterModelListener() {
        printerModel.addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                printerChanged();
            }
        });
    }

    private void printerChanged() {
        // Trays are rebuilt first from the printer the combo now selects; then that printer's id
        // is stored and the correction text is reloaded for it.
        initNewPrinter();
        Printer selectedPrinter = getSelectedPrinter();
        selection.setPrinterId(selectedPrinter.getId());
        updateCorrectionGui();
    }

    private void initNewPrinter() {
        // Adding the DefaultTray to the emptied model auto-selects it, so once the tray listener
        // is attached, a printer switch also resets the stored tray to -1.
        trayModel.removeAllElements();
        trayModel.addElement(new DefaultTray());
        for (MediaTray current : getSelectedPrinter().getMediaTrays()) {
            trayModel.addElement(current);
        }
        // Only the front page has a duplex model; a printer without duplex disables the toggle and
        // clears it.
        if (duplexPm != null) {
            duplexPm.setEnabled(getSelectedPrinter().isSupportsDuplex());
            if (!getSelectedPrinter().isSupportsDuplex()) {
                duplexPm.setSelected(false);
            }
        }
    }

    private Printer getSelectedPrinter() {
        return (Printer) printerModel.getSelectedItem();
    }

    public ImageIcon getIcon() {
        return formPageDesc.getIcon();
    }

    public String getGuiName() {
        return formPageDesc.getGuiName();
    }

    public String getPrintName() {
        return formPageDesc.getPrintName();
    }

    public DefaultComboBoxModel getPrinterModel() {
        return printerModel;
    }

    public DefaultComboBoxModel getTrayModel() {
        return trayModel;
    }

    /**
     * Printers are added while no listener is attached, so the first addElement auto-selects the
     * first printer without triggering printerChanged.
     */
    public void addPrinter(PrinterList printers) {
        for (Printer current : printers) {
            printerModel.addElement(current);
        }
        selectPrinter(printers);
        selectTray();
        // Listeners are attached last so the restore steps above do not count as user changes.
        addPrinterModelListener();
        addTrayModelListener();
    }

    private void selectTray() {
        // Compares the stored tray number with each tray of the chosen printer; the last match
        // wins, and with no match the DefaultTray selected in initNewPrinter stays selected.
        for (MediaTray tray : getSelectedPrinter().getMediaTrays()) {
            if (selection.getMediaTray().getIntValue() == tray.getValue()) {
                trayModel.setSelectedItem(tray);
            }
        }
    }

    private void selectPrinter(PrinterList printers) {
        for (Printer current : printers) {
            // When the stored id matches, the correction text loaded in the constructor is kept,
            // and only the trays and duplex state are rebuilt.
            if (selection.getPrinterId().getValue().equals(current.getId())) {
                printerModel.setSelectedItem(current);
                initNewPrinter();
                return;
            }
        }
        // With no match, the first printer is chosen and printerChanged stores its id; for a
        // stored id X and printers [A, B], A becomes the stored printer.
        printerModel.setSelectedItem(printers.get(0));
        printerChanged();
    }

    public PlainDocument getDx() {
        return dx;
    }

    public PlainDocument getDy() {
        return dy;
    }

    public PlainDocument getSelectedPrinterName() {
        return selectedPrinterName;
    }

}
