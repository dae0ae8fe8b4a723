package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.extract.ExportExtractInfo;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.RecreateIndexJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpColDescFactory;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tools › eVV data to CSV (export module): the job the dialog queues, with the dialog's stored
 * columns, over the local sendings and their eVVs. The data folder holds two sendings of
 * 17.12.2026 with the eVVs the customs stand-in returned for them (src/test/resources/evvexport),
 * the second with a VOC refund on its first item.
 */
class ExtractEvvExportJobTest {

    private static File home;

    @BeforeAll
    static void dataFolder() throws Exception {
        home = TestHome.reset();
        Path data = Paths.get(ExtractEvvExportJobTest.class.getResource("/evvexport").toURI());
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = home.toPath().resolve(data.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        SwingUtilities.invokeAndWait(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
    }

    private static Date day(int year, int month, int day) {
        return DateUtil.getNormalizedDate(new GregorianCalendar(year, month - 1, day).getTime());
    }

    /** Queues the job as the dialog's export button does, and waits for it. */
    private static List<String> extract(Date from, Date to, String delimiter) throws Exception {
        ExportExtractInfo config = Services.get(IConfigService.class).getExportExtractInfo();
        File file = new File(home, "evvExport.csv");
        run(new ExtractEvvExportJob(ExpColDescFactory.getHeaderList(config.getColInfos()),
                ExpColDescFactory.getItemList(config.getColInfos()), from, to, delimiter, true, file));
        return Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
    }

    private static void run(IBackendJob job) throws Exception {
        Services.get(IBackendService.class).put(job);
        for (int i = 0; i < 300 && Services.get(IBackendService.class).isProcessing(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    /** Copies sending 2026-12-17-1 with its eVV to the sending folder 2026/{sendingPart}. */
    private static Path copyOfFirstSending(String sendingPart) throws IOException {
        Path source = home.toPath().resolve("sending/2026/12-17-1");
        Path copy = Files.createDirectories(home.toPath().resolve("sending/2026/" + sendingPart));
        for (String name : new String[] {"sending.xml", "evv.xml"}) {
            Files.copy(source.resolve(name), copy.resolve(name));
        }
        return copy;
    }

    private static void replace(Path file, String text, String replacement) throws IOException {
        String content = Files.readString(file, StandardCharsets.UTF_8);
        assertTrue(content.contains(text), text);
        Files.writeString(file, content.replace(text, replacement), StandardCharsets.UTF_8);
    }

    /** 5.5: one line per goods item of each eVV in the range, in the chosen delimiter. */
    @Test
    void extractsTheEvvsOfTheRange() throws Exception {
        List<String> lines = extract(day(2026, 12, 1), day(2026, 12, 31), ",");

        assertEquals(5, lines.size(), lines.toString());
        for (String line : lines) {
            assertEquals(lines.get(0).split(",", -1).length, line.split(",", -1).length, line);
        }
        assertTrue(lines.get(1).startsWith("2026-12-17,26CHEX000000000001,1,2026-12-17-1,"), lines.get(1));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("2026-12-17,26CHEX000000000002,1,2026-12-17-2,")
                && l.contains(",Tragbarer Computer,84713000,2.5,2.0,1200,") && l.endsWith(",1,0.5")), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.contains(",Zürich,") && l.contains(",Beispiel GmbH,München,DE,")));
    }

    /** The range is that of the acceptance dates: days without eVV give the header alone. */
    @Test
    void leavesOutEvvsOutsideTheRange() throws Exception {
        assertEquals(1, extract(day(2026, 11, 1), day(2026, 12, 16), ";").size());
        assertEquals(5, extract(day(2026, 12, 17), day(2026, 12, 17), ";").size());
    }

    /** A delimiter in a header value, such as the consignee name, becomes a space and adds no column. */
    @Test
    void delimiterInAHeaderValueAddsNoColumn() throws Exception {
        Path copy = copyOfFirstSending("12-17-3");
        try {
            replace(copy.resolve("evv.xml"), "<consignee><name>Beispiel GmbH<", "<consignee><name>Beispiel GmbH, Filiale München<");
            List<String> lines = extract(day(2026, 12, 17), day(2026, 12, 17), ",");

            for (String line : lines) {
                assertEquals(lines.get(0).split(",", -1).length, line.split(",", -1).length, line);
            }
            assertTrue(lines.stream().anyMatch(l -> l.contains(",Beispiel GmbH  Filiale München,")), lines.toString());
        } finally {
            FileUtil.recursiveDelete(copy.toFile());
        }
    }

    /** Rebuilding the index fills a missing acceptance date from the eVV, with its time, also in the noon hour. */
    @Test
    void recreatedIndexTakesANoonAcceptanceTimeFromTheEvv() throws Exception {
        Path copy = copyOfFirstSending("12-17-3");
        try {
            replace(copy.resolve("sending.xml"), "<acceptanceDate>1797470671000</acceptanceDate>", "");
            replace(copy.resolve("evv.xml"), "<acceptanceTime>03:24:31<", "<acceptanceTime>12:30:00<");
            run(new RecreateIndexJob());

            Sending sending = SendingUtil.readSending("2026-12-17-3", copy.resolve("sending.xml").toFile());
            assertEquals("17.12.2026 12:30:00:000", DateUtil.formatDateTime(sending.getAcceptanceDate().getValue()));
        } finally {
            FileUtil.recursiveDelete(copy.toFile());
        }
    }
}
