package stubs.ezv;

import java.io.ByteArrayOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import ch.e_dec.xml.schema.edec.v4.AddressType;
import ch.e_dec.xml.schema.edec.v4.DeclarantType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edec.v4.GoodsItemType;
import ch.e_dec.xml.schema.edec.v4.PackagingType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;

/**
 * The export list (AL) of the stand-in for the customs e-dec services: a PDF made from an accepted
 * declaration as it was sent and its acceptance.
 */
final class ExportListPdf {

	private static final Font TITLE = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16);
	private static final Font BOLD = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9);
	private static final Font NORMAL = FontFactory.getFont(FontFactory.HELVETICA, 9);

	private ExportListPdf() {
	}

	static byte[] create(GoodsDeclarationType declaration, GoodsDeclarationAcceptanceType acceptance)
			throws DocumentException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4);
		PdfWriter.getInstance(document, out);
		document.open();
		document.add(new Paragraph("Export list (AL)", TITLE));
		document.add(new Paragraph("Issued by the e-dec stand-in (test system), not by customs.", NORMAL));
		document.add(new Paragraph(" ", NORMAL));

		PdfPTable head = new PdfPTable(new float[] { 1, 3 });
		head.setWidthPercentage(100);
		row(head, "Customs declaration number", acceptance.getCustomsDeclarationNumber() + ", version "
				+ acceptance.getCustomsDeclarationVersion());
		row(head, "Accepted", acceptance.getAcceptanceDate() + " " + acceptance.getAcceptanceTime());
		row(head, "Trader declaration number", declaration.getTraderDeclarationNumber());
		row(head, "Trader reference", declaration.getTraderReference());
		row(head, "Declarant", declarant(declaration.getDeclarant()));
		row(head, "Consignor", address(declaration.getConsignor()));
		row(head, "Consignee", address(declaration.getConsignee()));
		row(head, "Delivery destination", declaration.getDeliveryDestination());
		if (declaration.getTransportMeans() != null) {
			row(head, "Transport", "mode " + declaration.getTransportMeans().getTransportMode() + ", "
					+ text(declaration.getTransportMeans().getTransportationNumber()));
		}
		document.add(head);
		document.add(new Paragraph(" ", NORMAL));

		PdfPTable items = new PdfPTable(new float[] { 1, 5, 2, 2, 2, 2, 3 });
		items.setWidthPercentage(100);
		items.setHeaderRows(1);
		for (String title : new String[] { "Item", "Description", "Commodity code", "Gross mass kg", "Net mass kg",
				"Statistical value CHF", "Packages" }) {
			items.addCell(new Phrase(title, BOLD));
		}
		int customsItemNumber = 0;
		for (GoodsItemType item : declaration.getGoodsItem()) {
			items.addCell(new Phrase(String.valueOf(++customsItemNumber), NORMAL));
			items.addCell(new Phrase(text(item.getDescription()), NORMAL));
			items.addCell(new Phrase(text(item.getCommodityCode()), NORMAL));
			items.addCell(new Phrase(text(item.getGrossMass()), NORMAL));
			items.addCell(new Phrase(text(item.getNetMass()), NORMAL));
			items.addCell(new Phrase(text(item.getStatistic().getStatisticalValue()), NORMAL));
			StringBuilder packages = new StringBuilder();
			for (PackagingType packaging : item.getPackaging()) {
				packages.append(text(packaging.getQuantity())).append(' ').append(packaging.getPackagingType())
						.append(' ').append(text(packaging.getPackagingReferenceNumber())).append('\n');
			}
			items.addCell(new Phrase(packages.toString().trim(), NORMAL));
		}
		document.add(items);
		document.close();
		return out.toByteArray();
	}

	private static void row(PdfPTable table, String label, String value) {
		table.addCell(new Phrase(label, BOLD));
		table.addCell(new Phrase(text(value), NORMAL));
	}

	private static String declarant(DeclarantType declarant) {
		return text(declarant.getName()) + "\n" + text(declarant.getPostalCode()) + " " + text(declarant.getCity())
				+ " " + text(declarant.getCountry()) + "\nTIN " + text(declarant.getTraderIdentificationNumber())
				+ ", declarant number " + text(declarant.getDeclarantNumber());
	}

	private static String address(AddressType address) {
		if (address == null) {
			return "";
		}
		return text(address.getName()) + "\n" + text(address.getStreet()) + "\n" + text(address.getPostalCode()) + " "
				+ text(address.getCity()) + " " + text(address.getCountry());
	}

	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}
}
