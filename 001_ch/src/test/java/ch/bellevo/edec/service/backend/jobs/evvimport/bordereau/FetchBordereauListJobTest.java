/*
 * Runs the bordereau list fetch job twice against a customs service that records each list request
 * and returns nothing. It then checks the recorded requests and the last fetch dates written back
 * to the fetch info file. The licence's accounts and start date and a fetch info file are prepared
 * before the first run. The second run goes on from the dates the first one stored. NoBordereaux
 * appends to the shared list asked, and the test compares and clears it.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauFetchInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.bordereau.BordereauResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.util.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The bordereau lists are asked for per ZAZ account of the licence, in ranges of 10 days from the
 * account's last fetch date (or the licence's start date) up to now. A range ending more than 20
 * days ago becomes the account's last fetch date. The customs service is replaced by one that
 * notes the questions and has no bordereaux.
 */
class FetchBordereauListJobTest {

    /**
     * One entry per list request: account, start day and end day. It is static because the static
     * nested NoBordereaux appends to it, and synchronized so appends from the thread running the
     * job and the test's reads share one lock.
     */
    private static final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    @BeforeAll
    static void freshModule() throws Exception {
        ImportModule.start();
        // Registered after start, so the jobs of this class get NoBordereaux when they ask
        // Services for IEZVService.
        Services.setService(IEZVService.class, new NoBordereaux());
    }

    @Test
    void tenDayRangesPerAccountFromItsLastFetchDate() throws Exception {
        LicenseInfo licence = Services.get(IConfigService.class).getLicenseInfo();
        // Two accounts separated by a semicolon. The recorded requests show them handled in this
        // order, with the space after the semicolon gone.
        licence.getZazNumber().setValue("10537; 20871");
        // Account 10537 has no last fetch date, so its ranges start here, 45 days back.
        licence.getEvvImportStartDate().setValue(DateUtil.getDate(daysAgo(45)));
        BordereauFetchInfo fetched = NodeFactory.create(BordereauFetchInfo.class);
        // Only 20871 gets a stored date, written before the run so the job finds it.
        fetched.updateLastFetchDate("20871", new EdecDateNode(daysAgo(12)));
        new XMLWriter().write(fetchInfoFile(), fetched, false);

        ImportModule.run(new FetchBordereauListJob(true));

        // Each range spans ten days and the next starts the day after, e.g. 45 to 35, then 34 to
        // 24. The last range is cut at today, 1 to 0. The ranges of 20871 start at its stored day
        // 12.
        assertEquals(Arrays.asList(
                "10537 " + daysAgo(45) + " " + daysAgo(35),
                "10537 " + daysAgo(34) + " " + daysAgo(24),
                "10537 " + daysAgo(23) + " " + daysAgo(13),
                "10537 " + daysAgo(12) + " " + daysAgo(2),
                "10537 " + daysAgo(1) + " " + daysAgo(0),
                "20871 " + daysAgo(12) + " " + daysAgo(2),
                "20871 " + daysAgo(1) + " " + daysAgo(0)), asked);
        // Of the 10537 ranges, 45 to 35 and 34 to 24 end more than 20 days ago, so day 24 is
        // stored; 23 to 13 does not count. No range of 20871 ends that far back, so its day 12
        // stays.
        fetched = new XMLReader().read(new FileInputStream(fetchInfoFile()), BordereauFetchInfo.class);
        assertEquals(daysAgo(24), DateUtil.formatEzvDate(fetched.getlastFetchDate("10537")));
        assertEquals(daysAgo(12), DateUtil.formatEzvDate(fetched.getlastFetchDate("20871")));

        // the next fetch goes on from there
        asked.clear();
        ImportModule.run(new FetchBordereauListJob(true));
        // This run starts 10537 on its stored day 24 itself, not the day after, giving 24 to 14,
        // 13 to 3 and 2 to 0. 20871 repeats its two ranges.
        assertEquals(Arrays.asList(
                "10537 " + daysAgo(24) + " " + daysAgo(14),
                "10537 " + daysAgo(13) + " " + daysAgo(3),
                "10537 " + daysAgo(2) + " " + daysAgo(0),
                "20871 " + daysAgo(12) + " " + daysAgo(2),
                "20871 " + daysAgo(1) + " " + daysAgo(0)), asked);
        assertEquals(Collections.emptyList(), ImportModule.reports);
    }

    /**
     * The folder is created so the writer can put the file there. The job updates this same file,
     * as the read-back shows.
     */
    private static File fetchInfoFile() {
        File dir = Services.get(IConfigService.class).getBordereauDir();
        dir.mkdirs();
        return new File(dir, "BordereauFetchInfo.xml");
    }

    /**
     * Uses the formatter NoBordereaux records with, so expected and recorded lines compare as
     * plain text.
     */
    private static String daysAgo(int days) {
        return DateUtil.formatEzvDate(DateUtil.add(new Date(), -days));
    }

    /**
     * Only getBordereauList answers: it records the request and leaves result empty, so the job
     * finds no bordereau. Every other method throws UnsupportedOperationException.
     */
    private static class NoBordereaux implements IEZVService {

        @Override
        public void getBordereauList(OperatingMode mode, String spediteurNumber, String accountNumber, Date startDate,
                Date endDate, boolean unreadOnly, List<BordereauListEntry> result) {
            asked.add(accountNumber + " " + DateUtil.formatEzvDate(startDate) + " " + DateUtil.formatEzvDate(endDate));
        }

        @Override
        public BordereauResponse getBordereau(OperatingMode mode, String spediteurNumber, BordereauListEntry entry) {
            // With empty lists the job has no entry to pass here.
            throw new UnsupportedOperationException();
        }

        @Override
        public AzaResponse sendAza(Sending sending) {
            throw new UnsupportedOperationException();
        }

        @Override
        public EvvResponse getEvv(OperatingMode operatingMode, String tin, String customsDeclarationNumber,
                BigInteger version, ReceiptDocumentType type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void getEvvListExport(OperatingMode mode, String tin, Date startdate, Date enddate, boolean unreadOnly,
                Role role, Set<EvvListEntry> result) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void getEvvListImport(OperatingMode mode, String importID, Date startDate, Date endDate,
                String zazAccount, List<EvvListEntry> result) {
            throw new UnsupportedOperationException();
        }

        @Override
        public URL getAzaWsdl(Sending sending) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAzaVersion() {
            throw new UnsupportedOperationException();
        }

        @Override
        public URL getEvvWsdl(OperatingMode operatingMode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getEvvVersion() {
            throw new UnsupportedOperationException();
        }

        @Override
        public URL getBordereauWsdl(OperatingMode operatingMode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getBordereauVersion() {
            throw new UnsupportedOperationException();
        }
    }
}
