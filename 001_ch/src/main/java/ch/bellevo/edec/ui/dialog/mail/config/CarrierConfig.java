/*
 * Configures the mail dialog for sending to the carrier. MailInfo goes through the carrier slots
 * of IConfigService, and the recipient is the carrier's e-mail. The body adds a framed block of
 * three extra localized lines below the signature placeholders. It enables every attachment group
 * except addEvv, the widest set of the three configs, and its ISendingManip sets the internal
 * state to complete instead of a mailed flag.
 */
package ch.bellevo.edec.ui.dialog.mail.config;

import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.config.IConfigService;

public class CarrierConfig implements IMailDialogConfig {

    @Override
    public MailInfo getMailInfo() {
        return Services.get(IConfigService.class).getCarrierMailInfo();
    }

    @Override
    public void saveMailInfo(MailInfo mailInfo) {
        Services.get(IConfigService.class).saveCarrierMailInfo(mailInfo);
    }

    @Override
    public String getTitle() {
        return Services.getText(4200);
    }

    @Override
    public String getIcon() {
        return "icon/Truck-128x128.png";
    }

    /**
     * The manipulator overwrites the internal state with complete whatever its previous value was.
     */
    @Override
    public ISendingManip getSendingManip() {
        return new ISendingManip() {

            @Override
            public void execute(Sending sending) {
                sending.getState().setInternalState(InternalState.complete);
            }
        };
    }

    @Override
    public boolean addAl() {
        return true;
    }

    /**
     * Among the shown configs, only this one returns true for addEdecXmlData and
     * addSendingXmlData.
     */
    @Override
    public boolean addEdecXmlData() {
        return true;
    }

    @Override
    public boolean addSendingXmlData() {
        return true;
    }

    @Override
    public boolean addForms() {
        return true;
    }

    @Override
    public boolean addEvv() {
        return false;
    }

    @Override
    public boolean addAdditionalDocuments() {
        return true;
    }

    /**
     * Follows the same layout as the other configs but adds one more localized paragraph before
     * the closing block and a framed notice at the end. The sending parameter is unused.
     */
    @Override
    public String createContent(Sending sending) {
        StringBuilder result = new StringBuilder();
        result.append(Services.getText(4227));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4228));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4229));
        result.append("\n");
        result.append("\n");
        result.append(Services.getText(4230));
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
        // This blank line separates the phone and email placeholders from the framed notice.
        result.append("\n");

        // The two dashed rules enclose three localized lines, each ended by its own newline, so
        // the notice stands apart in plain-text mail.
        result.append("------------------------------------------------------------------------------------------------------\n");
        result.append(Services.getText(4232));
        result.append("\n");
        result.append(Services.getText(4233));
        result.append("\n");
        result.append(Services.getText(4234));
        result.append("\n");
        result.append("------------------------------------------------------------------------------------------------------\n");

        return result.toString();
    }

    /**
     * Despite the method name, the address comes from the carrier, not the consignee.
     */
    @Override
    public String getConsigneeMailAddress(Sending sending) {
        return sending.getGoodsDeclaration().getCarrier().getEmail().getValue();
    }

    @Override
    public String getSubject() {
        return Services.getText(786);
    }

    @Override
    public String getTextTitle() {
        return Services.getText(4218);
    }

    @Override
    public String getHeaderText() {
        return Services.getText(4244);
    }

    @Override
    public boolean getAddPrefixToFilname() {
        return false;
    }
}
