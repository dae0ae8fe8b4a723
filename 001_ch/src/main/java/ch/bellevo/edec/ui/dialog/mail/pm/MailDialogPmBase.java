/*
 * Shared base for mail dialog models: the three send-strategy queries re-read the mail preferences
 * from the config service on every call, and the address checks are built on the subclass's
 * `getToAddress` and `getFromAddress`. Subclasses supply the fields and the mail itself;
 * validation and strategy logic stay here.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

public abstract class MailDialogPmBase implements IMailDialogPm {

    @Override
    public boolean isSendViaOutlook() {
        return Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo().getSendViaOutlook();
    }

    @Override
    public boolean isSendViaSMTP() {
        return Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo().getSendViaSMTP();
    }

    @Override
    public boolean isSendViaBelleVoServer() {
        return Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo().getSendViaBelleVoServer();
    }

    protected String getSendMailText() {
        return Services.getText(4216);
    }

    /**
     * Returns the first To address that fails the pattern. The From address is checked only under
     * the server strategy. A null result means nothing invalid was found, and an empty To list
     * passes.
     */
    @Override
    public String getInvalidEmailAddress() {
        for(String current : getToAddress()) {
            if(!isValid(current)) {
                return current;
            }
        }
        if(isSendViaBelleVoServer() && !isValid(getFromAddress())) {
            return getFromAddress();
        }
        return null;
    }

    /**
     * A missing To address always counts. Under Outlook or SMTP the From address is not required;
     * otherwise an empty From address counts as missing.
     */
    @Override
    public boolean isAddressesMissing() {
        if(getToAddress().isEmpty()) {
            return true;
        }
        if(isSendViaOutlook()) {
            return false;
        }
        if(isSendViaSMTP()) {
            return false;
        }
        if(isSendViaSMTP()) {
            return false;
        }
        return getFromAddress().isEmpty();
    }

    /**
     * `matches` requires the whole address to fit the pattern, not just a part of it.
     */
    private boolean isValid(final String address) {
        return mailPattern.matcher(address).matches();
    }

}
