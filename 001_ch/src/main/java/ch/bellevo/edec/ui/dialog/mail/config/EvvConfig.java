/*
 * Configures the mail dialog variant whose attachments are limited to addAl and addEvv. Stored
 * MailInfo goes through the Evv slots of IConfigService, and the recipient is the consignor's
 * e-mail. The body is the shortest template, one localized paragraph between the same first and
 * last text keys the other configs use. Executing its ISendingManip sets the sending's evv-mailed
 * flag.
 */
package ch.bellevo.edec.ui.dialog.mail.config;

import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.config.IConfigService;

public class EvvConfig implements IMailDialogConfig {

    @Override
    public MailInfo getMailInfo() {
        return Services.get(IConfigService.class).getEvvMailInfo();
    }

    @Override
    public void saveMailInfo(MailInfo mailInfo) {
        Services.get(IConfigService.class).saveEvvMailInfo(mailInfo);
    }

    @Override
    public String getTitle() {
        return Services.getText(4239);
    }

    @Override
    public String getIcon() {
        return "icon/mail128-128.png";
    }

    /**
     * Sets only the evv-mailed flag; the internal state and the avis flag are left as they are.
     */
    @Override
    public ISendingManip getSendingManip() {
        return new ISendingManip() {

            @Override
            public void execute(Sending sending) {
                sending.getState().setEvvMailed(true);
            }
        };
    }

    @Override
    public boolean addAl() {
        return true;
    }

    @Override
    public boolean addEdecXmlData() {
        return false;
    }

    @Override
    public boolean addSendingXmlData() {
        return false;
    }

    /**
     * Forms and additional documents are both off here, so attachments come from addAl and addEvv
     * only.
     */
    @Override
    public boolean addForms() {
        return false;
    }

    @Override
    public boolean addEvv() {
        return true;
    }

    /**
     * Two localized blocks, then the same four placeholders as the other configs; the sending is
     * not read.
     */
    @Override
    public String createContent(Sending sending) {
        StringBuilder result = new StringBuilder();
        result.append(Services.getText(4227));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4240));
        result.append("\n");
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4231));
        result.append("\n");
        result.append("\n");
        result.append("{goodsDeclaration/declarant/declarantName}");
        result.append("\n");
        result.append("\n");
        result.append("{goodsDeclaration/consignor}");
        result.append("\n");
        result.append("\n");
        result.append("{goodsDeclaration/declarant/phone}");
        result.append("\n");
        result.append("{goodsDeclaration/declarant/email}");
        result.append("\n");

        return result.toString();
    }

    /**
     * Reads the consignor's e-mail; despite the method name, no consignee field is used.
     */
    @Override
    public String getConsigneeMailAddress(Sending sending) {
        return sending.getGoodsDeclaration().getConsignor().getEmail().getValue();
    }

    @Override
    public String getSubject() {
        return Services.getText(4241);
    }

    @Override
    public String getTextTitle() {
        return Services.getText(4242);
    }

    @Override
    public String getHeaderText() {
        return Services.getText(4243);
    }

    @Override
    public boolean addAdditionalDocuments() {
        return false;
    }

    /**
     * True is the only such value among the shown configs, so only this variant asks for prefixed
     * attachment file names.
     */
    @Override
    public boolean getAddPrefixToFilname() {
        return true;
    }
}
