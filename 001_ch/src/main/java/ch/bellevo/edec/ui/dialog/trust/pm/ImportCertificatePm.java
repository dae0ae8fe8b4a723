/*
 * Presentation model behind the certificate import dialog. It holds the certificate list, the
 * current selection, one LabelModel per displayed field, the OK and Cancel actions, and the public
 * shouldImport result. The view reports list selections through certificateSelectionChanged, which
 * writes the chosen certificate's fields into the label models. Both actions set shouldImport and
 * then run the close listener, which the view must register before showing the dialog. The
 * constructor preselects the first certificate, so the labels are filled before any view exists.
 */
package ch.bellevo.edec.ui.dialog.trust.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.ui.LabelModel;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class ImportCertificatePm {

    /**
     * The initializer block sets both the button text and the tooltip from the same text id.
     */
    private final Action okAction = new AbstractAction() {
        {
            putValue(NAME, Services.getText(100424));
            putValue(SHORT_DESCRIPTION, Services.getText(100424));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The flag is set before closing, because the caller reads it as soon as the modal
            // dialog returns.
            ImportCertificatePm.this.shouldImport = true;
            ImportCertificatePm.this.closeWindowListener.run();
        }
    };

    private final Action cancelAction = new AbstractAction() {
        {
            putValue(NAME, Services.getText(100425));
            putValue(SHORT_DESCRIPTION, Services.getText(100425));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ImportCertificatePm.this.shouldImport = false;
            ImportCertificatePm.this.closeWindowListener.run();
        }
    };

    private final DefaultListModel<CertificateModel> certificates;

    private final LabelModel subjectC = new LabelModel();
    private final LabelModel subjectO = new LabelModel();
    private final LabelModel subjectCN = new LabelModel();
    private final LabelModel issuerC = new LabelModel();
    private final LabelModel issuerO = new LabelModel();
    private final LabelModel issuerCN = new LabelModel();
    private final LabelModel validFromModel = new LabelModel();
    private final LabelModel validUntilModel = new LabelModel();

    /**
     * This public result stays false unless OK is pressed. ImportCertificateDialog.show reads it
     * after the window closes.
     */
    public boolean shouldImport = false;
    /**
     * The no-op default keeps the actions from failing before a listener is set; in that state
     * they change shouldImport but close nothing.
     */
    private Runnable closeWindowListener = () -> {};
    private CertificateModel selected;

    /**
     * For an empty list nothing is selected and the labels are never written, so getSelected
     * returns null.
     */
    public ImportCertificatePm(List<CertificateModel> certificateDetails) {
        this.certificates = new DefaultListModel<>();
        this.certificates.addAll(certificateDetails);
        if (!certificateDetails.isEmpty()) {
            this.certificateSelectionChanged(certificateDetails.get(0));
        }
    }

    public void setCloseWindowListener(Runnable listener) {
        this.closeWindowListener = listener;
    }

    /**
     * Accepts null, which arrives when the list selection is cleared, and blanks every label.
     */
    public void certificateSelectionChanged(CertificateModel selectedValue) {
        this.selected = selectedValue;
        if (selectedValue == null) {
            this.subjectC.setText("");
            this.subjectO.setText("");
            this.subjectCN.setText("");
            this.issuerC.setText("");
            this.issuerO.setText("");
            this.issuerCN.setText("");
            this.validFromModel.setText("");
            this.validUntilModel.setText("");
            return;
        }

        this.subjectC.setText(selectedValue.info().subject().country());
        this.subjectO.setText(selectedValue.info().subject().organisation());
        this.subjectCN.setText(selectedValue.info().subject().commonName());

        this.issuerC.setText(selectedValue.info().issuer().country());
        this.issuerO.setText(selectedValue.info().issuer().organisation());
        this.issuerCN.setText(selectedValue.info().issuer().commonName());

        // The dates are read from the certificate itself; CertificateInfo holds the same values.
        // They are formatted through DateUtil.
        this.validFromModel.setText(DateUtil.formatDateTime(selectedValue.certificate().getNotBefore()));
        this.validUntilModel.setText(DateUtil.formatDateTime(selectedValue.certificate().getNotAfter()));
    }

    public ListModel<CertificateModel> getCertificates() {
        return certificates;
    }

    public Action getCancelAction() {
        return this.cancelAction;
    }

    public LabelModel getIssuerC() {
        return this.issuerC;
    }

    public LabelModel getIssuerCN() {
        return this.issuerCN;
    }

    public LabelModel getIssuerO() {
        return this.issuerO;
    }

    public Action getOkAction() {
        return this.okAction;
    }

    public LabelModel getSubjectC() {
        return this.subjectC;
    }

    public LabelModel getSubjectCN() {
        return this.subjectCN;
    }

    public LabelModel getSubjectO() {
        return this.subjectO;
    }

    public LabelModel getValidFromModel() {
        return this.validFromModel;
    }

    public LabelModel getValidUntilModel() {
        return this.validUntilModel;
    }

    public CertificateModel getSelected() {
        return selected;
    }
}
