package stubs.ezv;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;
import jakarta.xml.bind.JAXBException;

/**
 * The declarations the stand-in for the customs e-dec services accepted, kept in
 * {@code <dataDir>/accepted}: per declaration version the declaration as it was sent
 * ({@code <number>-<version>.xml}, a goodsDeclarations document) and the acceptance answered
 * ({@code <number>-<version>.acceptance.xml}, a goodsDeclarationsResponse document).
 */
class Declarations {

	/**
	 * One accepted version of a declaration.
	 */
	static class Accepted {

		final GoodsDeclarationType declaration;
		final GoodsDeclarationAcceptanceType acceptance;

		Accepted(GoodsDeclarationType declaration, GoodsDeclarationAcceptanceType acceptance) {
			this.declaration = declaration;
			this.acceptance = acceptance;
		}
	}

	static Path dir(Path dataDir) {
		return dataDir.resolve("accepted");
	}

	private final Path dir;

	Declarations(Path dataDir) throws IOException {
		dir = dir(dataDir);
		Files.createDirectories(dir);
	}

	synchronized void add(GoodsDeclarations declarations, GoodsDeclarationsResponse response) throws JAXBException {
		GoodsDeclarationAcceptanceType acceptance = response.getGoodsDeclarationAcceptance().get(0);
		String name = acceptance.getCustomsDeclarationNumber() + "-" + acceptance.getCustomsDeclarationVersion();
		Xml.write(declarations, dir.resolve(name + ".xml"));
		Xml.write(response, dir.resolve(name + ".acceptance.xml"));
	}

	synchronized List<Accepted> all() throws IOException, JAXBException {
		List<Accepted> result = new ArrayList<>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.acceptance.xml")) {
			for (Path file : files) {
				String name = file.getFileName().toString().replace(".acceptance.xml", ".xml");
				GoodsDeclarationsResponse response = Xml.read(file, GoodsDeclarationsResponse.class);
				GoodsDeclarations declarations = Xml.read(dir.resolve(name), GoodsDeclarations.class);
				result.add(new Accepted(declarations.getGoodsDeclaration().get(0),
						response.getGoodsDeclarationAcceptance().get(0)));
			}
		}
		return result;
	}

	/**
	 * @param version null for the latest version
	 * @return null when none was accepted
	 */
	Accepted find(String customsDeclarationNumber, BigInteger version) throws IOException, JAXBException {
		Accepted result = null;
		for (Accepted current : all()) {
			GoodsDeclarationAcceptanceType acceptance = current.acceptance;
			if (acceptance.getCustomsDeclarationNumber().equals(customsDeclarationNumber)
					&& (version == null ? isLater(current, result)
							: version.equals(acceptance.getCustomsDeclarationVersion()))) {
				result = current;
			}
		}
		return result;
	}

	/**
	 * The latest version accepted for a declarant's trader declaration number, or null.
	 */
	Accepted findByTrader(String declarantTin, String traderDeclarationNumber) throws IOException, JAXBException {
		Accepted result = null;
		for (Accepted current : all()) {
			if (Objects.equals(declarantTin, current.declaration.getDeclarant().getTraderIdentificationNumber())
					&& current.declaration.getTraderDeclarationNumber().equals(traderDeclarationNumber)
					&& isLater(current, result)) {
				result = current;
			}
		}
		return result;
	}

	private static boolean isLater(Accepted current, Accepted than) {
		return than == null || current.acceptance.getCustomsDeclarationVersion()
				.compareTo(than.acceptance.getCustomsDeclarationVersion()) > 0;
	}

	/**
	 * Year, "CHEX" and a running number one above the highest accepted so far.
	 */
	String newCustomsDeclarationNumber() throws IOException, JAXBException {
		long highest = 0;
		for (Accepted current : all()) {
			highest = Math.max(highest, Long.parseLong(current.acceptance.getCustomsDeclarationNumber().substring(6)));
		}
		return String.format("%tyCHEX%012d", new Date(), highest + 1);
	}
}
