package stubs.ezv;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import com.sun.net.httpserver.HttpServer;

import ch.bellevo.edec.service.ezv.EZVService;
import jakarta.xml.ws.Endpoint;
import jakarta.xml.ws.handler.Handler;

/**
 * A stand-in for the customs e-dec services: declarations (EdecService v4), receipts/eVV
 * (EdecReceiptService v3) and bordereaux (EdecBordereauService v1). It publishes the client's own
 * port interfaces on 127.0.0.1 with the WSDLs the client ships, does the work from what it is sent,
 * keeps what it accepted in its data folder and signs its receipt and bordereau replies with a test
 * CA (see README.md).
 *
 * Start: java -cp "stubs/ezv/target/ezv-stub-1.0.0.jar:stubs/ezv/target/lib/*" stubs.ezv.EzvStub [port] [dataDir]
 */
public class EzvStub {

	private final HttpServer server;
	private final ExecutorService executor;
	private final Path dataDir;

	private EzvStub(HttpServer server, ExecutorService executor, Path dataDir) {
		this.server = server;
		this.executor = executor;
		this.dataDir = dataDir;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
		Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/ezv/data");
		EzvStub stub = start(port, dataDir);
		System.out.println("Stand-in for the customs e-dec services (test CA signatures)");
		System.out.println("  data folder: " + stub.dataDir.toAbsolutePath());
		System.out.println("    accepted declarations: " + Declarations.dir(dataDir).toAbsolutePath());
		System.out.println("    bordereaux to serve:   " + BordereauPortStub.dir(dataDir).toAbsolutePath());
		System.out.println("    import receipts:       " + ReceiptPortStub.importDir(dataDir).toAbsolutePath());
		System.out.println("  -Dezv.url=" + stub.getUrl());
		System.out.println("  " + stub.getUrl() + "/EdecService?wsdl");
		System.out.println("  " + stub.getUrl() + "/EdecReceiptService?wsdl");
		System.out.println("  " + stub.getUrl() + "/EdecBordereauService?wsdl");
	}

	/**
	 * Port 0 takes a free port.
	 */
	public static EzvStub start(int port, Path dataDir) throws Exception {
		Declarations declarations = new Declarations(dataDir);
		Files.createDirectories(BordereauPortStub.dir(dataDir));
		Files.createDirectories(ReceiptPortStub.importDir(dataDir));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ExecutorService executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		Signer signer = new Signer();
		publish(server, "/EdecService", new EdecPortStub(declarations), "aza_4_0_test.xml",
				"http://www.e-dec.ch/services/EdecService/v4/", "EdecService", "EdecPort", null);
		publish(server, "/EdecReceiptService", new ReceiptPortStub(declarations, dataDir),
				"evv_test_3_0.xml", "http://www.e-dec.ch/services/EdecReceiptService/v3/", "EdecReceiptService",
				"EdecReceiptPort", signer);
		publish(server, "/EdecBordereauService", new BordereauPortStub(dataDir), "bordereau_test.xml",
				"http://www.e-dec.ch/services/EdecBordereauService/v1/", "EdecBordereauService", "EdecBordereauPort",
				signer);
		server.start();
		return new EzvStub(server, executor, dataDir);
	}

	/**
	 * Publishes with the WSDL the client ships (its binding, e.g. the MIME parts of the AL) and the
	 * schemas beside it, under the service and port names given; a signer, if any, signs every
	 * reply.
	 */
	private static void publish(HttpServer server, String path, Object implementor, String wsdl, String namespace,
			String service, String port, Handler<?> signer) throws IOException {
		Endpoint endpoint = Endpoint.create(implementor);
		List<Source> metadata = new ArrayList<>();
		for (String name : new String[] { wsdl, "edec_v4.xsd", "edecResponse_v4.xsd", "edecSelectionAndTransit_v4.xsd",
				"edecReceiptRequest_v3.xsd", "edecReceiptResponse_v3.xsd", "edecBordereauRequest_v1.xsd",
				"edecBordereauResponse_v1.xsd" }) {
			URL url = EZVService.class.getResource("wsdl/" + name);
			metadata.add(new StreamSource(url.openStream(), url.toExternalForm()));
		}
		endpoint.setMetadata(metadata);
		endpoint.setProperties(Map.of(Endpoint.WSDL_SERVICE, new QName(namespace, service), Endpoint.WSDL_PORT,
				new QName(namespace, port)));
		if (signer != null) {
			endpoint.getBinding().setHandlerChain(List.of(signer));
		}
		endpoint.publish(server.createContext(path));
	}

	public void stop() {
		server.stop(0);
		executor.shutdown();
	}

	/**
	 * The value for the client's system property ezv.url.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
}
