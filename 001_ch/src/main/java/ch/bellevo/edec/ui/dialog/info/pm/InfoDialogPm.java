/*
 * Owns the OK button and the four status icons for the info dialog, and supplies license values
 * read from the config service. The constructor starts a chain of four ConnectionChecker
 * instances, each testing one remote endpoint in the background and updating its own icon. The
 * icons start black and turn green or red as each check finishes in turn.
 */
package ch.bellevo.edec.ui.dialog.info.pm;

import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;

import java.awt.Component;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashSet;

import javax.swing.JButton;

public class InfoDialogPm {

    private final Window parent;
    private JButton OKbutton;
    private IconDisplay downloadDisplay;
    private IconDisplay belleVoDisplay;
    private IconDisplay ezvProdDisplay;
    private IconDisplay ezvTestDisplay;

    public InfoDialogPm(Window parent) {
        this.parent = parent;
        OKbutton = new JButton(Services.getText(212));

        // The displays must exist before the checkers are created, because each checker keeps the
        // display reference it receives at construction.
        this.downloadDisplay = createUndecided();
        this.belleVoDisplay = createUndecided();
        this.ezvProdDisplay = createUndecided();
        this.ezvTestDisplay = createUndecided();
        // This builds the whole chain: download → BelleVo → EZV production → EZV test. Only the
        // head is executed here. Each checker starts its successor.
        createDownloadChecker().execute();
    }

    /**
     * Each factory calls the next one to get its successor, so the EZV test checker is constructed
     * first and the download checker last.
     */
    private ConnectionChecker createDownloadChecker() {
        return new ConnectionChecker(createBelleVoChecker(), parent, downloadDisplay, new ConnectionChecker.Executor() {

            @Override
            public void check() throws Exception {
                // The update.url system property can override the target URL. The check succeeds
                // if the stream opens, and the stream is closed at once without reading.
                URL url = new URL(System.getProperty("update.url", "http://download.example"));
                InputStream stream = url.openStream();
                FileUtil.close(stream);
            }
        });
    }

    private ConnectionChecker createBelleVoChecker() {
        return new ConnectionChecker(createEZVProdChecker(), parent, belleVoDisplay, new ConnectionChecker.Executor() {

            @Override
            public void check() throws Exception {
                // An UnknownGuid_Exception still counts as success, because it shows that the
                // service answered even though the passed id is not recognised.
                try {
                    CustomerManagementFacade.getStateInfo("no gui");
                } catch (UnknownGuid_Exception e) {
                    // is expected, ignore it
                }
            }
        });
    }

    private ConnectionChecker createEZVProdChecker() {
        return new ConnectionChecker(createEZVTestChecker(), parent, ezvProdDisplay, new ConnectionChecker.Executor() {

            @Override
            public void check() throws Exception {
                testEzvConnection(OperatingMode.production);
            }
        });
    }

    private ConnectionChecker createEZVTestChecker() {
        return new ConnectionChecker(null, parent, ezvTestDisplay, new ConnectionChecker.Executor() {

            @Override
            public void check() throws Exception {
                testEzvConnection(OperatingMode.test);
            }
        });
    }

    /**
     * A missing certificate is reported through Check.fail before any request. The call asks for
     * the export list from today to today with the configured export identification; the returned
     * data is ignored, and only whether the call completes matters.
     */
    private void testEzvConnection(OperatingMode operatingMode) throws Exception {
        if (!Services.get(IConfigService.class).hasCertificate()) {
            Check.fail(Services.getText(636));
        }
        String tin = Services.get(IConfigService.class).getEdecExportIdentification();
        Date date = new Date();
        Services.get(IEZVService.class).getEvvListExport(operatingMode, tin, date, date, true, Role.Zollanmelder, new HashSet<>());
    }

    private IconDisplay createUndecided() {
        return new IconDisplay(IconLoader.getIcon("icon/ConCheckBlack.png"), 0);
    }

    public JButton getOKbutton() {
        return OKbutton;
    }

    /**
     * InfoPanel reads these getters once while it is built, and each call fetches the license info
     * anew from the config service.
     */
    public String getLicenseKey() {
        return getLicenseInfo().getGuidValue();
    }

    public String getCompany() {
        return getLicenseInfo().getRegistration().getMainAddress().getCompanyName().getValue();
    }

    private LicenseInfo getLicenseInfo() {
        return Services.get(IConfigService.class).getLicenseInfo();
    }

    public String getCity() {
        return getLicenseInfo().getRegistration().getMainAddress().getCity().getValue();
    }

    public Component getDownloadCheck() {
        return downloadDisplay;
    }

    public Component getBelleVoCheck() {
        return belleVoDisplay;
    }

    public Component getEZVProdCheck() {
        return ezvProdDisplay;
    }

    public Component getEZVTestCheck() {
        return ezvTestDisplay;
    }

}
