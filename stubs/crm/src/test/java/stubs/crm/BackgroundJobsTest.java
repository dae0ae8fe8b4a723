package stubs.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.edecmail.GetStatusEmailListJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.polling.IPollingService;

/**
 * The automatic jobs that talk to the stand-in for the maker's server while the main window is
 * open: the daily licence-state sync and the hourly status-mail poll. The stand-in refuses both;
 * the program handles that as its code says and stays in DEMO.
 */
public class BackgroundJobsTest {

	static {
		// The backend shows its progress in the main window: this class needs the display the
		// build runs on.
		System.setProperty("java.awt.headless", "false");
	}

	@TempDir
	static Path dataDir;

	private static CrmStub stub;
	private static final List<String> log = new CopyOnWriteArrayList<>();
	/** The program's log; held here so that it stays the one the program writes to. */
	private static final Logger programLog = Logger.getLogger("expovit");

	@BeforeAll
	static void start() throws Exception {
		Path home = Paths.get(System.getProperty("user.home"));
		if (Files.exists(home.resolve("expovit"))) {
			try (java.util.stream.Stream<Path> paths = Files.walk(home.resolve("expovit"))) {
				paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		Files.createDirectories(home);
		stub = CrmStub.start(0, dataDir);
		System.setProperty("crm.url", stub.getCrmUrl());
		SwingUtilities.invokeAndWait(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
		programLog.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	@AfterAll
	static void stop() {
		stub.stop();
	}

	/**
	 * The sync runs only for a registered customer. The GUID here is one the stand-in does not
	 * know; it is set in memory only and never saved.
	 */
	@Test
	void stateSyncIgnoresTheUnknownCustomerAndKeepsDemo() throws Exception {
		LicenseInfo info = Services.get(IConfigService.class).getLicenseInfo();
		info.getGuid().setValue("guid-unknown-to-the-stand-in");
		SwingUtilities.invokeAndWait(() -> Services.get(IPollingService.class).startStatePolling());

		// first run 5 s after the start
		waitFor(() -> log.contains("StateInfo fetched."));
		Thread.sleep(500);
		assertFalse(log.contains("failed to fetch StateInfo"));
		assertEquals(LicenseState.DEMO, info.getLicenseStateEdecExportValue());
		assertEquals(LicenseState.DEMO, info.getLicenseStateEvvExportValue());
		assertEquals(LicenseState.DEMO, info.getLicenseStateEvvImportValue());
		assertFalse(Services.get(IConfigService.class).hasLicense());
		info.getGuid().clear();
	}

	@Test
	void refusedStatusMailPollIsReportedAsABug() throws Exception {
		// what the hourly timer queues once a certificate is there
		Services.get(IBackendService.class).put(new GetStatusEmailListJob());
		Path reports = dataDir.resolve("bugreports.txt");
		waitFor(() -> {
			try {
				return Files.exists(reports) && Files.readString(reports).contains("failed getting StatusEmail");
			} catch (Exception e) {
				return false;
			}
		});
		assertTrue(log.contains("failed getting StatusEmail"));
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}
}
