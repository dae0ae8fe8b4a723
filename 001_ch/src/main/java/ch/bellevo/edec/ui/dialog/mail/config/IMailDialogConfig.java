/*
 * Defines what each mail dialog variant supplies: where its MailInfo is loaded and saved, captions
 * and icon, which attachment groups to include, the body and recipient for a Sending, and the
 * state change applied through ISendingManip.
 */
package ch.bellevo.edec.ui.dialog.mail.config;

import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;

public interface IMailDialogConfig {

    public abstract MailInfo getMailInfo();

    public abstract String getTitle();

    public abstract String getIcon();

    public abstract void saveMailInfo(MailInfo mailInfo);

    public abstract ISendingManip getSendingManip();

    public abstract boolean addAdditionalDocuments();

    public abstract boolean addAl();

    public abstract boolean addForms();

    public abstract boolean addEdecXmlData();

    public abstract boolean addSendingXmlData();

    public abstract boolean addEvv();

    /**
     * The shown implementations return text with brace-delimited declaration paths left in place.
     */
    public abstract String createContent(Sending sending);

    public abstract String getConsigneeMailAddress(Sending sending);

    public abstract String getSubject();

    public abstract String getTextTitle();

    public abstract String getHeaderText();

    public abstract boolean getAddPrefixToFilname();
}
