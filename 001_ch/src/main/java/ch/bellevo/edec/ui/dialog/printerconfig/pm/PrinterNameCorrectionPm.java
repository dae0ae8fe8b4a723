/*
 * Presentation model for editing a printer-name correction regex with a live preview. It fills a
 * test document with the default print service name and a regex document with the correction's
 * current regex. Whenever either document changes, a label shows the test name as corrected by the
 * regex.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import ch.bellevo.edec.model.config.conf.printer.PrintNameCorrection;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.DocumentListenerAdapter;
import ch.bellevo.edec.util.StringNodeDocumentListener;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;

public final class PrinterNameCorrectionPm {

    private final SimpleDocument regExDocument;
    private final SimpleDocument testDocument;
    /**
     * Holds the corrected test name; its text is replaced on each updateTestLabel call.
     */
    private final JLabel testResult = new JLabel();

    public PrinterNameCorrectionPm(PrintNameCorrection correction) {
        regExDocument = new SimpleDocument();
        testDocument = new SimpleDocument();
        PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
        // lookupDefaultPrintService returns null when no default printer is configured, so the
        // test text then starts empty.
        String name = printService != null ? printService.getName() : "";
        testDocument.setText(name);
        regExDocument.setText(correction.getRegEx().getValue());
        // Both texts are set before any listener is added, so this explicit call fills the label
        // the first time.
        updateTestLabel();
        StringNodeDocumentListener.register(correction.getRegEx(), regExDocument);
        regExDocument.addDocumentListener(new DocumentListenerAdapter() {
            @Override
            protected void contentChanged(DocumentEvent e) {
                updateTestLabel();
            }
        });
        testDocument.addDocumentListener(new DocumentListenerAdapter() {
            @Override
            public void contentChanged(DocumentEvent e) {
                updateTestLabel();
            }
        });
    }

    private void updateTestLabel() {
        // Recomputes from the full current text of both documents, so it does not depend on which
        // edit triggered it.
        testResult.setText(PrintNameCorrection.getCorrectedName(regExDocument.getText(), testDocument.getText()));
    }

    public SimpleDocument getRegExDocument() {
        return regExDocument;
    }

    public JLabel getTestLabel() {
        return testResult;
    }

    public SimpleDocument getTestDocument() {
        return testDocument;
    }

}
