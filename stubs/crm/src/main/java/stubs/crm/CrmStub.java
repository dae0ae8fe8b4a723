package stubs.crm;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.xml.ws.Endpoint;

/**
 * A stand-in for the maker's licence/CRM server. It refuses all licence operations. It publishes
 * CustomerManagementV4, SendBugReport and SendMailToCarrier below /crm on 127.0.0.1, records bug
 * reports, transaction reports and carrier mails in its data folder, and answers the TARES session
 * request below /tares on the same port.
 *
 * Start: java -cp "stubs/crm/target/crm-stub-1.0.0.jar:stubs/crm/target/lib/*" stubs.crm.CrmStub [port] [dataDir]
 */
public class CrmStub {

	private static final SecureRandom random = new SecureRandom();

	private final HttpServer server;
	private final ExecutorService executor;
	private final Path dataDir;

	private CrmStub(HttpServer server, ExecutorService executor, Path dataDir) {
		this.server = server;
		this.executor = executor;
		this.dataDir = dataDir;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/crm/data");
		CrmStub stub = start(port, dataDir);
		System.out.println("Stand-in for the maker's licence/CRM server (refuses all licence operations)");
		System.out.println("  data folder: " + stub.dataDir.toAbsolutePath());
		System.out.println("  -Dcrm.url=" + stub.getCrmUrl());
		System.out.println("  -Dtares.url=" + stub.getTaresUrl());
		System.out.println("  " + stub.getCrmUrl() + "/CustomerManagementV4Service?wsdl");
		System.out.println("  " + stub.getCrmUrl() + "/SendBugReportService?wsdl");
		System.out.println("  " + stub.getCrmUrl() + "/SendMailToCarrierService?wsdl");
	}

	/**
	 * Port 0 takes a free port.
	 */
	public static CrmStub start(int port, Path dataDir) throws IOException {
		Files.createDirectories(dataDir);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ExecutorService executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		Endpoint.create(new CustomerManagementStub(dataDir))
				.publish(server.createContext("/crm/CustomerManagementV4Service"));
		Endpoint.create(new SendBugReportStub(dataDir)).publish(server.createContext("/crm/SendBugReportService"));
		Endpoint.create(new SendMailToCarrierStub(dataDir))
				.publish(server.createContext("/crm/SendMailToCarrierService"));
		server.createContext("/tares", CrmStub::tares);
		server.start();
		return new CrmStub(server, executor, dataDir);
	}

	public void stop() {
		server.stop(0);
		executor.shutdown();
	}

	public String getCrmUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/crm";
	}

	public String getTaresUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/tares";
	}

	/**
	 * The start page hands out a fresh session id in a script line ending in "';", the form the
	 * client scrapes. The pages below it only name the stand-in; it has no tariff data.
	 */
	private static void tares(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String page;
		if (path.equals("/tares") || path.equals("/tares/")) {
			byte[] id = new byte[16];
			random.nextBytes(id);
			StringBuilder sessionId = new StringBuilder();
			for (byte b : id) {
				sessionId.append(String.format("%02X", b));
			}
			page = "<html><head><script type=\"text/javascript\">\n"
					+ "window.location.href = '/tares/main/mainFormHandler.do;jsessionid=" + sessionId + "';\n"
					+ "</script></head><body></body></html>\n";
		} else {
			page = "<html><body>TARES stand-in: no tariff data (" + exchange.getRequestURI() + ")</body></html>\n";
		}
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Appends one record, headed by the time it arrived, to a file in the data folder.
	 */
	static synchronized void append(Path file, String record) throws IOException {
		Files.writeString(file, LocalDateTime.now() + " " + record + "\n", StandardCharsets.UTF_8,
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
