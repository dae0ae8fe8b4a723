/*
 * Supplies the settings for one variant of the mail dialog. Its MailInfo is read and written
 * through the avis slots of IConfigService. The recipient is the consignee's e-mail, and the body
 * template is localized texts followed by brace-delimited declaration paths. When run on a
 * Sending, the returned ISendingManip sets that sending's avis-mailed flag.
 */
package ch.bellevo.edec.ui.dialog.mail.config;

import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.config.IConfigService;

public class AvisConfig implements IMailDialogConfig {

    @Override
    public MailInfo getMailInfo() {
        return Services.get(IConfigService.class).getAvisMailInfo();
    }

    @Override
    public void saveMailInfo(MailInfo mailInfo) {
        Services.get(IConfigService.class).saveAvisMailInfo(mailInfo);
    }

    @Override
    public String getTitle() {
        return Services.getText(4235);
    }

    @Override
    public String getIcon() {
        return "icon/mail128-128.png";
    }

    /**
     * Each call builds a fresh anonymous manipulator that only flips the avis-mailed flag and
     * leaves the internal state untouched, unlike CarrierConfig, which marks the sending complete.
     */
    @Override
    public ISendingManip getSendingManip() {
        return new ISendingManip() {

            @Override
            public void execute(Sending sending) {
                sending.getState().setAvisMailed(true);
            }
        };
    }

    /**
     * This variant turns on addAl, addForms and addAdditionalDocuments and turns off both XML
     * groups and addEvv.
     */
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

    @Override
    public boolean addForms() {
        return true;
    }

    @Override
    public boolean addEvv() {
        return false;
    }

    /**
     * The body is four localized text blocks separated by blank lines, then placeholder paths for
     * declarant name, consignor, phone and email. The Sending argument is never read, so every
     * sending gets the same template.
     */
    @Override
    public String createContent(Sending sending) {
        StringBuilder result = new StringBuilder();
        result.append(Services.getText(4227));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4236));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4229));
        result.append("\n");
        // The third newline leaves two blank lines before the last localized block.
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4231));
        result.append("\n");
        result.append("\n");
        // Placeholders are appended verbatim; this method does not replace them with values.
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
     * Reads the e-mail value of the goods declaration's consignee.
     */
    @Override
    public String getConsigneeMailAddress(Sending sending) {
        return sending.getGoodsDeclaration().getConsignee().getEmail().getValue();
    }

    @Override
    public String getSubject() {
        return Services.getText(4237);
    }

    @Override
    public String getTextTitle() {
        return Services.getText(4238);
    }

    @Override
    public String getHeaderText() {
        return Services.getText(4201);
    }

    @Override
    public boolean addAdditionalDocuments() {
        return true;
    }

    /**
     * False keeps attachment file names unprefixed; among the three shown configs only EvvConfig
     * returns true.
     */
    @Override
    public boolean getAddPrefixToFilname() {
        return false;
    }
}
