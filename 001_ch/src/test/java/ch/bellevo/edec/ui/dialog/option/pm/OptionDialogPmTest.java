/*
 * Checks that settings saved through the options dialog's model take effect where other parts of
 * the program read them. Each test calls options, which builds a fresh OptionDialogPm on the event
 * thread, applies the test's edits, saves and then waits for the backend. The test then asserts on
 * the reader of each setting: the config service, the text import reader, the template job, the
 * status display's mandator choice, the mail dialog model, the customs translator or the default
 * ProxySelector. The home folder is reset only once for the class, so options saved by one test
 * stay in place for the tests after it.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.imp.TextReader;
import ch.bellevo.edec.service.backend.jobs.template.OpenTemplateJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.aza.AzaTranslator;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.proxy.IProxyService;
import ch.bellevo.edec.service.smtp.SmtpService;
import ch.bellevo.edec.ui.dialog.mail.config.EvvConfig;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDesc;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDescFactory;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Configuration › Options (12.1-12.8): each tab's settings, saved as OK saves them, take effect
 * where the program reads them. Each test opens the dialog's model anew, as each opening of the
 * dialog does.
 */
class OptionDialogPmTest {

    /**
     * Set once in startProgram. Tests write import files and templates into it, and its parent
     * folder holds the second mandator's data folder.
     */
    private static File home;

    @BeforeAll
    static void startProgram() throws Exception {
        // Runs before any test, so every test starts from the one freshly reset folder.
        home = TestHome.reset();
        onEdt(() -> {
            // as ExpoVit.main
            Services.get(IProxyService.class).init();
            // The main frame must exist before the mandator test searches its status display for
            // the mandator choice.
            Services.get(IGuiService.class).createMainFrame();
        });
    }

    @Test
    void importFolderAndEncodingAreUsedToReadImports() throws Exception {
        // The folder is created only after saving, so the first assertion compares paths and does
        // not depend on the folder existing.
        File folder = new File(home, "auftraege");
        options(pm -> {
            pm.getImportPm().getImportPath().setValue(folder.getPath());
            select(pm.getImportPm().getEncoding(), "UTF-8");
        });
        // Saving the path in the dialog must make the config service return the same folder as the
        // import directory.
        assertEquals(folder, Services.get(IConfigService.class).getImportDir(true));
        folder.mkdirs();
        File file = new File(folder, "auftrag.edec");
        // The record contains umlauts and is written in UTF-8. If the reader decoded it with
        // another charset, the name and city would come back garbled and both assertions below
        // would fail.
        Files.writeString(file.toPath(), "sending|T-1|R-1|||K1|Müller AG||||8000|Zürich\n", StandardCharsets.UTF_8);
        // The reader fills a freshly created Sending. The test expects the record's name and city
        // to land in the consignee.
        Sending read = new TextReader(NodeFactory.create(Sending.class)).read(new LoggingContext(), file);
        assertEquals("Müller AG", read.getGoodsDeclaration().getConsignee().getName().getValue());
        assertEquals("Zürich", read.getGoodsDeclaration().getConsignee().getCity().getValue());
    }

    @Test
    void autoPatchAppliesMasterDataWhenATemplateOpens() throws Exception {
        // Turns on the option under test; its effect is checked only when the template opens.
        options(pm -> pm.getTemplatePm().getAutoPatch().setSelected(true));
        Addresses addresses = NodeFactory.create(Addresses.class);
        Address address = NodeFactory.create(Address.class);
        address.getId().setValue("K1");
        address.getName().setValue("Neu AG");
        addresses.getAddresses().add(address);
        // Stores the master data address K1 with the current name Neu AG at once, so the template
        // job can find it.
        Services.get(IDataService.class).saveMasterDataNow(addresses);
        Sending template = NodeFactory.create(Sending.class);
        template.getGoodsDeclaration().getConsignee().getId().setValue("K1");
        // The template refers to the same id K1 but carries an outdated name, so a changed name
        // proves the patch took effect.
        template.getGoodsDeclaration().getConsignee().getName().setValue("Alt AG");
        File file = new File(home, "templates/Kunde K1.xml");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new XMLWriter().write(out, template);
        }

        // The job runs on the backend. Waiting for it lets the assertion see the sending that the
        // job opened.
        Services.get(IBackendService.class).put(new OpenTemplateJob(file));
        waitForBackend();

        // The current sending must carry the name from the master data, not the template's Alt AG.
        onEdt(() -> assertEquals("Neu AG", Services.get(IAppService.class).getCurrentSending()
                .getGoodsDeclaration().getConsignee().getName().getValue()));
    }

    @Test
    void mandatorsFillTheMandatorChoiceThatSwitchesTheDataFolder() throws Exception {
        // Lies next to the home folder rather than inside it, so a switch gives a root folder
        // distinct from the current one.
        File other = new File(home.getParentFile(), "mandant-b");
        other.mkdirs();
        // The first mandator points at the folder already in use, so index 0 describes the open
        // data.
        String own = Services.get(IConfigService.class).getRootFolder();
        options(pm -> {
            pm.getMandatorPm().getMandatorTablePm().addEntry(mandator("Muster AG", own));
            pm.getMandatorPm().getMandatorTablePm().addEntry(mandator("Mandant B", other.getPath()));
        });
        onEdt(() -> {
            @SuppressWarnings("unchecked")
            JComboBox<Mandator> choice = (JComboBox<Mandator>) mandatorChoice(Services.get(IGuiService.class).getStatusDisplay());
            assertTrue(choice.isVisible());
            // Both saved mandators must appear in the status bar's choice.
            assertEquals(2, choice.getItemCount());
            // nothing unsaved, so closing the open sending asks nothing
            Services.get(IAppService.class).getCurrentSending().clearPendingChanges();
            // 13.2: switch mandator
            choice.setSelectedIndex(1);
        });
        // Switching the mandator goes on after the selection event, so the root folder is checked
        // only once the backend is idle.
        waitForBackend();
        assertEquals(other.getPath(), Services.get(IConfigService.class).getRootFolder());
        // The new mandator folder must have its config subfolder, which shows that the program set
        // itself up there.
        assertTrue(new File(other, "config").isDirectory());
    }

    @Test
    void evvAutomationIsSavedForTheStartAndTheFetch() throws Exception {
        options(pm -> {
            pm.getEvvPm().getAutoDownloadAfterStartup().setSelected(true);
            pm.getEvvPm().getAutoArchive().setSelected(false);
        });
        // Reloading makes the assertions read the options as loaded again after the save, not only
        // the objects the dialog edited.
        onEdt(() -> Services.get(IConfigService.class).reloadConfiguration());
        // read by PollingService.startEVVpolling and FetchEvvJob
        OptionInfo read = Services.get(IConfigService.class).getOptionInfo();
        assertTrue(read.getEvvInfo().getAutoDownloadAfterStartup().getValue());
        assertFalse(read.getEvvInfo().getAutoArchive().getValue());
    }

    @Test
    void mailChannelAndSmtpServerAreUsedByTheMailDialog() throws Exception {
        options(pm -> {
            pm.getMailPm().getEmailChannel().setValue(Long.valueOf(2));
            // Goes through type, because these fields take their value the way a bound text field
            // commits typed text.
            type(pm.getMailPm().getHost(), "127.0.0.1");
            type(pm.getMailPm().getPort(), "2525");
            type(pm.getMailPm().getSenderEmailAddress(), "absender@muster.example");
            pm.getMailPm().getAttachSendingXml().setSelected(true);
        });
        onEdt(() -> {
            MailDialogExportPm mail = new MailDialogExportPm(new EvvConfig());
            assertTrue(mail.isSendViaSMTP());
            assertEquals("absender@muster.example", mail.getFromAddress());
            // The SMTP session is built from the preferences' mail info, so the host must have
            // been saved into the preferences.
            assertEquals("127.0.0.1", SmtpService.getSession(Services.get(IConfigService.class).getPreferences()
                    .getMailPreferenceInfo()).getProperty("mail.smtp.host"));
        });
        // The attachment flag is read from the option info instead, a separate store that the same
        // save must also update.
        assertTrue(Services.get(IConfigService.class).getOptionInfo().getMailOptionInfo().getAttachSendingXml().getValue());
    }

    @Test
    void documentLanguageGoesIntoTheDeclaration() throws Exception {
        // The language is chosen by its domain key, as the combo box would choose it.
        options(pm -> select(pm.getDocumentLanguagePm().getDocumentLanguage(), "it"));
        Sending sending;
        try (InputStream in = getClass().getResourceAsStream(
                "/ch/bellevo/edec/service/backend/jobs/demodata/data/Mustervorlage mit Warendaten.xml")) {
            sending = new XMLReader().read(in, Sending.class);
        }
        // the declarant as the master data would fill it in
        sending.getGoodsDeclaration().getDeclarant().getDeclarantNumber().setValue(Long.valueOf(4711));
        onEdt(() -> {
            // The first goods declaration built by the translator must carry the language saved in
            // the options.
            assertEquals("it", new AzaTranslator(sending).createGoodsDeclaration().getGoodsDeclaration().get(0).getLanguage());
        });
    }

    @Test
    void proxyIsAppliedToTheWholeProgram() throws Exception {
        // An HTTPS address outside the program, used only to ask the selector which proxy applies.
        URI crm = URI.create("https://crm-service.example/crm");
        options(pm -> {
            pm.getProxyPm().getUseProxyPm().setSelected(true);
            type(pm.getProxyPm().getHttpHost(), "127.0.0.1");
            type(pm.getProxyPm().getHttpPort(), "3128");
        });
        List<Proxy> proxies = ProxySelector.getDefault().select(crm);
        // The expected address is unresolved. Proxy equality compares addresses, so a resolved
        // address for the same host and port would not match.
        assertEquals(List.of(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("127.0.0.1", 3128))), proxies);

        // A second save with the proxy off must restore direct connections without a restart, so
        // the selector's first answer becomes NO_PROXY.
        options(pm -> pm.getProxyPm().getUseProxyPm().setSelected(false));
        assertEquals(Proxy.NO_PROXY, ProxySelector.getDefault().select(crm).get(0));
    }

    @Test
    void importModuleAutomationAndReceiptColumnsAreSaved() throws Exception {
        options(pm -> {
            pm.getModuleImportPm().getAutoDownload().setSelected(true);
            type(pm.getModuleImportPm().getAutoDownloadTime(), "06:30");
            // the fourth column that may be hidden
            int row = 0;
            for (ImpColDesc desc : pm.getModuleImportPm().getImpColPm().getList()) {
                if (desc.getIntId() == 7) {
                    // Column 1 is the flag that the later check reads back through isEnabled.
                    pm.getModuleImportPm().getImpColPm().setValueAt(Boolean.FALSE, row, 1);
                }
                row++;
            }
        });
        // Reloading before reading makes the assertions check what the save stored.
        onEdt(() -> Services.get(IConfigService.class).reloadConfiguration());
        // read by PollingService (time) and the receipt table (columns)
        OptionInfo read = Services.get(IConfigService.class).getOptionInfo();
        assertTrue(read.getModuleImportInfo().getAutoDownload().getValue());
        assertEquals("06:30", read.getModuleImportInfo().getDownloadTime().getValue());
        // The factory builds column descriptors from the reloaded module import info; the one with
        // id 7 must come back disabled.
        for (ImpColDesc desc : ImpColDescFactory.getColDescs(read.getModuleImportInfo())) {
            if (desc.getIntId() == 7) {
                assertFalse(desc.isEnabled());
            }
        }
    }

    /** Opens the options' model, edits it and presses OK. */
    private static void options(Consumer<OptionDialogPm> edit) throws Exception {
        // The model is built, edited and saved in a single event-thread call, so no other event
        // runs between the edits and the save.
        onEdt(() -> {
            OptionDialogPm pm = new OptionDialogPm();
            edit.accept(pm);
            pm.save();
        });
        // Saving can queue backend work whose effects the tests check right after options returns.
        waitForBackend();
    }

    /**
     * Builds the node that the mandator table's addEntry takes, with only a name and a root folder
     * set.
     */
    private static Mandator mandator(String name, String folder) {
        Mandator result = NodeFactory.create(Mandator.class);
        result.getName().setValue(name);
        result.getRootFolder().setValue(folder);
        return result;
    }

    /**
     * Scans the selection model for the DomainValue whose key matches and selects it. It fails the
     * test if no entry has that key, for example if UTF-8 were missing from the encodings. Every
     * element is cast to DomainValue.
     */
    private static void select(SelectionPm pm, String key) {
        for (int i = 0; i < pm.getSize(); i++) {
            DomainValue value = (DomainValue) pm.getElementAt(i);
            if (key.equals(value.getKey())) {
                pm.setSelectedItem(value);
                return;
            }
        }
        throw new AssertionError("no " + key);
    }

    /** As a text field bound to the model commits what was typed. */
    private static void type(StringPm pm, String text) {
        try {
            // Replaces the whole content, from offset 0 to the current length, with the new text
            // and no attributes.
            pm.replace(0, pm.getLength(), text, null);
        } catch (BadLocationException e) {
            throw new AssertionError(e);
        }
        // Without this step the model would hold the text but not commit it, as if the field never
        // lost focus.
        pm.triggerDataChanged();
    }

    /**
     * Searches depth-first through the component tree and returns the first combo box whose first
     * item is a Mandator. Empty combo boxes are passed over because item 0 is needed for the
     * check. It returns null when no such box exists.
     */
    private static Component mandatorChoice(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JComboBox && ((JComboBox<?>) child).getItemCount() > 0
                    && ((JComboBox<?>) child).getItemAt(0) instanceof Mandator) {
                return child;
            }
            if (child instanceof Container) {
                Component found = mandatorChoice((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForBackend() throws Exception {
        // Runs any events already queued on the event thread first, so work they post to the
        // backend has started before isProcessing is asked.
        onEdt(() -> { });
        // Polls for at most 600 × 50 ms = 30 s. After that the wait ends quietly and the
        // assertions decide.
        for (int i = 0; i < 600 && Services.get(IBackendService.class).isProcessing(); i++) {
            Thread.sleep(50);
        }
        // Two more round trips let results that the backend posts to the event thread be handled,
        // along with any events those results queue in turn.
        onEdt(() -> { });
        onEdt(() -> { });
    }
}
