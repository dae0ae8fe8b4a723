/*
 * Gathers mail settings from two sources into one model. The attachment flags come from the option
 * mail info, while SSL, TLS, user, password, host, port and sender address come from the mail
 * preference info. Each of these is wrapped once in a boolean or string model in the constructor.
 * The email channel node and the three send-via flags are instead read from the preference info on
 * every call. A Disposables collection lets callers register handles that dispose releases.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.MailOptionInfo;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class OptionDialogMailPm implements IPm, IDisposable {

    private BooleanPm copyAttachedFilesToSendingFolder;
    private BooleanPm attachSendingXml;
    private BooleanPm useSSL;
    private BooleanPm useTLS;
    private StringPm user;
    private StringPm password;
    private StringPm host;
    private StringPm port;
    private StringPm senderEmailAdress;
    
    private Disposables disposables = new Disposables();

    private final MailOptionInfo configInfo;
    /**
     * Read on every call by the channel and send-via getters, so these always reflect the info's
     * current values.
     */
    private MailPreferenceInfo preferenceInfo;

    public OptionDialogMailPm(MailOptionInfo configInfo, MailPreferenceInfo preferenceInfo) {
        this.configInfo = configInfo;
        this.preferenceInfo = preferenceInfo;

        copyAttachedFilesToSendingFolder = new BooleanPm(configInfo.getCopyAttachedFilesToSendingFolder());
        attachSendingXml = new BooleanPm(configInfo.getAttachSendingXml());
        
        useSSL = new BooleanPm(preferenceInfo.getUseSSL());
        useTLS = new BooleanPm(preferenceInfo.getUseTLS());
        
        user = new StringPm(preferenceInfo.getUser());
        password = new StringPm(preferenceInfo.getPassword());
        
        host = new StringPm(preferenceInfo.getHost());
        port = new StringPm(preferenceInfo.getPort());
        
        senderEmailAdress = new StringPm(preferenceInfo.getSenderEmailAdress());
    }

    /**
     * Returns the preference node itself rather than a wrapper model.
     */
    public IntegralNode getEmailChannel() {
        return preferenceInfo.getEmailChannel();
    }

    public boolean isSendViaOutlook() {
        return preferenceInfo.getSendViaOutlook();
    }

    public boolean isSendViaBelleVoServer() {
        return preferenceInfo.getSendViaBelleVoServer();
    }

    public boolean isSendViaSMTP() {
        return preferenceInfo.getSendViaSMTP();
    }

    public BooleanPm getCopyAttachedFilesToSendingFolder() {
        return copyAttachedFilesToSendingFolder;
    }

    public BooleanPm getAttachSendingXml() {
        return attachSendingXml;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }
    
    /**
     * Callers add listener handles here; dispose releases them all together.
     */
    public Disposables getDisposables() {
        return disposables;
    }

    public BooleanPm getUseSSL() {
        return useSSL;
    }

    public BooleanPm getUseTLS() {
        return useTLS;
    }

    public StringPm getUser() {
        return user;
    }

    public StringPm getPassword() {
        return password;
    }

    public StringPm getHost() {
        return host;
    }

    public StringPm getPort() {
        return port;
    }

    public StringPm getSenderEmailAddress() {
        return senderEmailAdress;
    }

}
