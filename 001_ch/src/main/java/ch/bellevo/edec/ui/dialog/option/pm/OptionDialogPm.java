/*
 * Root model of the options dialog. It takes copies of the option info, the mandator info and the
 * proxy configuration, and builds one page model over each relevant part. The mail preference info
 * is used as returned by the preferences, without a copy. save hands the copies to the config
 * service and then saves the preferences.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.ProxyConfiguration;
import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.OptionDialogModuleImportPm;
import ch.bellevo.edec.ui.pm.model.IPm;

import javax.swing.JButton;

public class OptionDialogPm implements IPm {

    /**
     * Created along with the model and exposed through getOKbutton.
     */
    private JButton OKbutton = new JButton(Services.getText(212));

    /**
     * Field initializers run before the constructor body, so both copies exist when the page
     * models are built from them.
     */
    private OptionInfo optionInfo = (OptionInfo) Services.get(IConfigService.class).getOptionInfo().getCopy(null);
    private MandatorInfo mandatorInfo = (MandatorInfo) Services.get(IConfigService.class).getMandatorInfo().getCopy(null);
    private final OptionDialogImportPm importPm;
    private final OptionDialogTemplatePm templatePm;
    private final OptionDialogMandatorPm mandatorPm;
    private final OptionDialogEvvPm evvPm;
    private final OptionDialogMailPm mailPm;
    private final OptionDialogDocumentLanguagePm documentLanguagePm;
    private final OptionDialogProxyPm proxyPm;
    private final OptionDialogModuleImportPm moduleImportPm;
    private final MailPreferenceInfo mailPreferenceInfo = Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();
    private final ProxyConfiguration proxyConfiguration;

    public OptionDialogPm() {
        importPm = new OptionDialogImportPm(optionInfo.getImportInfo());
        templatePm = new OptionDialogTemplatePm(optionInfo.getTemplateInfo());
        mandatorPm = new OptionDialogMandatorPm(mandatorInfo);
        evvPm = new OptionDialogEvvPm(optionInfo.getEvvInfo());
        mailPm = new OptionDialogMailPm(optionInfo.getMailOptionInfo(), mailPreferenceInfo);
        documentLanguagePm = new OptionDialogDocumentLanguagePm(optionInfo.getDocumentLanguageInfo());
        // The proxy configuration is copied here, and the proxy model is built over this copy's
        // proxy and VM info, which saveProxyConfiguration later stores.
        proxyConfiguration = Services.get(IConfigService.class).getProxyConfiguration().getCopy(null);
        proxyPm = new OptionDialogProxyPm(proxyConfiguration.getProxyInfo(), proxyConfiguration.getVmInfo());
        moduleImportPm = new OptionDialogModuleImportPm(optionInfo.getModuleImportInfo());
    }

    public JButton getOKbutton() {
        return OKbutton;
    }

    public void save() {
        Services.get(IConfigService.class).saveMandatorInfo(mandatorInfo);
        // Runs before saveOptionInfo, so any change it makes to the option copy is included when
        // that copy is saved.
        moduleImportPm.updateColDesc();
        Services.get(IConfigService.class).saveProxyConfiguration(proxyConfiguration);
        Services.get(IConfigService.class).saveOptionInfo(optionInfo);
        // Saved last; the mail preference info, used without a copy, is stored with the
        // preferences.
        Services.get(IConfigService.class).savePreferences();
    }

    public OptionInfo getOptionInfo() {
        return optionInfo;
    }

    public OptionDialogTemplatePm getTemplatePm() {
        return templatePm;
    }

    public OptionDialogImportPm getImportPm() {
        return importPm;
    }

    public OptionDialogMandatorPm getMandatorPm() {
        return mandatorPm;
    }

    public OptionDialogEvvPm getEvvPm() {
        return evvPm;
    }

    public OptionDialogMailPm getMailPm() {
        return mailPm;
    }

    public OptionDialogDocumentLanguagePm getDocumentLanguagePm() {
        return documentLanguagePm;
    }

    public OptionDialogModuleImportPm getModuleImportPm() {
        return moduleImportPm;
    }

    public OptionDialogProxyPm getProxyPm() {
        return proxyPm;
    }

}
