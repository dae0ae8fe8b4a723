/*
 * Builds and shows a modal Swing dialog that lists a certificate chain and the subject, issuer and
 * validity of the selected entry, then returns whether the user confirmed the import.
 * showCertificateImportDialog makes sure show runs on the event dispatch thread. show wraps each
 * certificate in a CertificateModel, hands them to an ImportCertificatePm, and points the model's
 * close listener at this window. Because the dialog is application-modal, setVisible blocks until
 * the window goes away, and only then is pm.shouldImport read. Each value label is given to one of
 * the model's LabelModels, and the model sets their text when the selection changes.
 */
package ch.bellevo.edec.ui.dialog.trust.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.trust.pm.CertificateModel;
import ch.bellevo.edec.ui.dialog.trust.pm.ImportCertificatePm;
import ch.bellevo.edec.util.ui.LabelModel;

import java.awt.Dialog;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

import net.miginfocom.swing.MigLayout;

public class ImportCertificateDialog {

    public static boolean showCertificateImportDialog(List<X509Certificate> chain) {
        // The lambda below cannot assign a local variable, so the result travels through this
        // mutable holder.
        AtomicBoolean shouldImport = new AtomicBoolean(false);
        // the dialog must be shown on the event dispatch thread
        if (SwingUtilities.isEventDispatchThread()) {
            shouldImport.set(ImportCertificateDialog.show(chain));
        } else {
            try {
                // invokeAndWait blocks this thread until show returns, which is after the modal
                // dialog closes, so the value read afterwards is final.
                SwingUtilities.invokeAndWait(() -> shouldImport.set(ImportCertificateDialog.show(chain)));
            } catch (Exception e) {
                // Interruption and exceptions thrown inside show arrive as checked exceptions and
                // are rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        return shouldImport.get();
    }

    /**
     * Must run on the event dispatch thread. It returns false unless the OK action ran, including
     * when the window is closed from its title bar, since that path never touches shouldImport.
     */
    public static boolean show(List<X509Certificate> chain) {
        var pm = new ImportCertificatePm(chain.stream().map(CertificateModel::fromCertificate).collect(Collectors.toList()));
        var modal = new ImportCertificateDialog(pm);
        // The listener has to be in place before show, because show blocks; without it OK and
        // Cancel would run the model's no-op default and the window would stay open.
        pm.setCloseWindowListener(modal::close);
        modal.show();
        return pm.shouldImport;
    }

    private final JDialog window;

    private ImportCertificateDialog(ImportCertificatePm pm) {
        // The owner is the application's main frame; the literal title is replaced a few lines
        // below.
        window = new JDialog(
                Services.get(IGuiService.class).getMainFrame(),
                "Title",
                Dialog.ModalityType.APPLICATION_MODAL
        );
        window.setSize(350, 500);
        window.setTitle(Services.getText(100423));
        // The two-column grid puts each caption in the first column and its value in the second,
        // wrapping after every pair.
        window.getContentPane().setLayout(new MigLayout("ins dialog, fill, wrap 2", "", ""));

        var list = new JList<>(pm.getCertificates());
        // getSelectedValue is null when the selection is cleared, and the model then blanks every
        // label.
        list.addListSelectionListener((ListSelectionEvent e) -> pm.certificateSelectionChanged(list.getSelectedValue()));
        // The model already chose the first certificate in its constructor; this mirrors that
        // choice in the list, and the selection listener fires again with the same value.
        list.setSelectedValue(pm.getSelected(), true);
        // The list spans both columns and takes all extra space, so the label rows keep their
        // preferred height.
        window.getContentPane().add(new JScrollPane(list), "span, grow, push");

        // Headings span the row; the same caption texts 100415 to 100417 are reused for the
        // subject and issuer sections.
        window.getContentPane().add(new JLabel("<html><h3>" + Services.getText(100421) + "</h3></html>"), "gaptop 0, span");
        window.getContentPane().add(new JLabel(Services.getText(100415)), "");
        window.getContentPane().add(newLabelFromModel(pm.getSubjectCN()), "wrap");
        window.getContentPane().add(new JLabel(Services.getText(100416)), "");
        window.getContentPane().add(newLabelFromModel(pm.getSubjectC()), "");
        window.getContentPane().add(new JLabel(Services.getText(100417)), "");
        window.getContentPane().add(newLabelFromModel(pm.getSubjectO()), "");

        window.getContentPane().add(new JLabel("<html><h3>" + Services.getText(100422) + "</h3></html>"), "gaptop 0, span");
        window.getContentPane().add(new JLabel(Services.getText(100415)), "");
        window.getContentPane().add(newLabelFromModel(pm.getIssuerCN()), "");
        window.getContentPane().add(new JLabel(Services.getText(100416)), "");
        window.getContentPane().add(newLabelFromModel(pm.getIssuerC()), "");
        window.getContentPane().add(new JLabel(Services.getText(100417)), "");
        window.getContentPane().add(newLabelFromModel(pm.getIssuerO()), "");

        window.getContentPane().add(new JLabel("<html><h3>" + Services.getText(100420) + "</h3></html>"), "span");
        window.getContentPane().add(new JLabel(Services.getText(100418)), "");
        window.getContentPane().add(newLabelFromModel(pm.getValidFromModel()), "");
        window.getContentPane().add(new JLabel(Services.getText(100419)), "");
        window.getContentPane().add(newLabelFromModel(pm.getValidUntilModel()), "");

        // split 2 keeps both buttons in one right-aligned cell; the ok and cancel tags let
        // MigLayout order them for the platform, and sg gives them equal size.
        window.getContentPane().add(new JButton(pm.getOkAction()), "span, align right, split 2, tag ok, sg button");
        window.getContentPane().add(new JButton(pm.getCancelAction()), "tag cancel, sg button");

        // A null reference component centres the dialog on the screen.
        window.setLocationRelativeTo(null);
    }

    public void show() {
        window.setVisible(true);
    }

    private void close() {
        window.dispose();
    }

    /**
     * The label starts empty and is given to the model via setLabel, so text later set on the
     * model can reach it.
     */
    private JLabel newLabelFromModel(LabelModel model) {
        JLabel label = new JLabel();
        model.setLabel(label);
        return label;
    }
}
