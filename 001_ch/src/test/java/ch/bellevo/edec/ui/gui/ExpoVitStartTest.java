/*
 * Drives the start of the application as one ordered scenario against a freshly reset home folder.
 * It checks the unregistered configuration, opens the main window, deploys the demo data, switches
 * module and language, then exits. The @Order values fix the sequence, not the order in the
 * source: the window is created in step 2 and the demo data deployed in step 3. Every later step
 * works on the same main frame through IGuiService, so a step run alone or out of order finds no
 * frame or another module. Swing work goes through onEdt, and effects that arrive later are polled
 * with waitFor.
 */
package ch.bellevo.edec.ui.gui;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.action.ExitAction;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.model.masterdata.GoodsItems;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The start of the program as a new user meets it: licence dialog in DEMO, demo data on closing
 * it, the export module's window, the module and language switches, and File › Exit. Needs a
 * display (the build runs under Xvfb).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ExpoVitStartTest {

    /**
     * Home folder from TestHome.reset, shared by all steps so they can check files the application
     * writes there, such as the templates folder and language.txt.
     */
    private static File home;

    @BeforeAll
    static void freshHome() {
        // Runs once for the class, so the window, module and language left by one step carry into
        // the next.
        home = TestHome.reset();
    }

    @Test
    @Order(1)
    void firstStartIsDemoAndAsksForTheLicence() {
        IConfigService config = Services.get(IConfigService.class);
        // ExpoVit.main shows the licence dialog when the registration is not complete
        assertFalse(config.registrationComplete());
        assertFalse(config.hasLicense());
        // A new home has neither registration nor licence, so no operating mode is set for the
        // active module yet.
        assertEquals(OperatingMode.undefined, config.getOperatingModeForActiveModule());
    }

    @Test
    @Order(3)
    void closingTheLicenceDialogDeploysTheDemoData() throws Exception {
        // ExpoVit shows the licence dialog over the main window; closing it without a licence
        // deploys the demo data
        onEdt(() -> new LicenseDialogPm().deployDemoData());
        File templates = new File(home, "templates");
        // The templates are written in the background, so the folder is polled until it holds
        // exactly three files; checking at once could see null or a partial listing.
        waitFor(() -> templates.list() != null && templates.list().length == 3);
        // File.list returns names in no fixed order, so they are sorted before comparing.
        assertEquals(Arrays.asList("Absendervorlage.xml", "Mustervorlage mit Warendaten.xml",
                "Mustervorlage ohne Warendaten.xml"), sorted(new File(home, "templates").list()));
        // Reading the goods items synchronously shows that the demo data also filled the master
        // data, not just the template folder.
        GoodsItems goodsItems = Services.get(IDataService.class).readSync(DataType.GoodsItem);
        assertFalse(goodsItems.getGoodsItems().isEmpty());
    }

    @Test
    @Order(2)
    void mainWindowShowsTheExportModule() throws Exception {
        // as ExpoVit.createAndShowGUI
        onEdt(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
        // The titles come from the first JTabbedPane found depth-first under the content pane.
        List<String> titles = titles(tabsOf(mainFrame()));
        // template, import, sending list and the sending itself
        assertEquals(4, titles.size());
        // Only the first three titles are compared by value; the fourth tab, the sending, is
        // checked only through the count.
        assertEquals(Arrays.asList("404", "408", "402"), titles.subList(0, 3));
    }

    @Test
    @Order(4)
    void moduleSwitchShowsBordereauxAndReceipts() throws Exception {
        onEdt(() -> {
            @SuppressWarnings("unchecked")
            JComboBox<DomainValue> modules = (JComboBox<DomainValue>) find(
                    Services.get(IGuiService.class).getMainFrame(), JComboBox.class);
            // Index 1 of the first JComboBox in the frame is the import module. The assertions
            // that follow expect the switch to be complete once onEdt returns, since nothing waits
            // in between.
            modules.setSelectedIndex(1);
        });
        assertTrue(Services.get(IConfigService.class).isModuleImport());
        assertEquals(Arrays.asList("1401", "1400"), titles(tabsOf(mainFrame())));
    }

    @Test
    @Order(5)
    void languageSwitchRebuildsTheWindow() throws Exception {
        // The content pane is taken before the switch, so the identity comparison afterwards
        // proves the window was rebuilt rather than only relabelled.
        Container before = mainFrame().getContentPane();
        onEdt(() -> Services.get(ITextService.class).setCurrentLanguage(ITextService.Language.fr));
        // The chosen language is persisted as its code in language.txt in the home folder.
        assertEquals("fr", Files.readString(new File(home, "language.txt").toPath()));
        assertFalse(before == mainFrame().getContentPane());
    }

    @Test
    @Order(6)
    void exitClosesTheWindowAndStopsTheBackend() throws Exception {
        // The action is called directly with a null event, as the File menu would trigger it.
        onEdt(() -> new ExitAction().actionPerformed(null));
        assertFalse(mainFrame().isDisplayable());
        // The backend thread ends asynchronously, so the thread list is polled until no live
        // thread named backend is left.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && t.getName().equals("backend")));
    }

    /**
     * A one-element array carries the frame out of the lambda, because the frame is read on the
     * EDT, where Swing state belongs.
     */
    private static JFrame mainFrame() throws Exception {
        JFrame[] result = new JFrame[1];
        onEdt(() -> result[0] = Services.get(IGuiService.class).getMainFrame());
        return result[0];
    }

    private static JTabbedPane tabsOf(JFrame frame) throws Exception {
        // If no tab pane exists, find returns null, the cast passes it on, and titles then fails
        // with a NullPointerException.
        return (JTabbedPane) find(frame.getContentPane(), JTabbedPane.class);
    }

    private static List<String> titles(JTabbedPane tabs) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are trimmed so that padding around the text does not affect the comparisons.
            result.add(tabs.getTitleAt(i).trim());
        }
        return result;
    }

    /**
     * Searches depth-first in component order and returns the first match, without looking inside
     * the match; returns null when nothing matches.
     */
    private static Component find(Container container, Class<?> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> sorted(String[] names) {
        List<String> result = new ArrayList<>(Arrays.asList(names));
        // A null comparator sorts the names by their natural String order.
        result.sort(null);
        return result;
    }

    /**
     * Polls at most 100 times at 100 ms, about ten seconds, then asserts once more, so a condition
     * that never holds fails the test. A condition already true returns without sleeping.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
