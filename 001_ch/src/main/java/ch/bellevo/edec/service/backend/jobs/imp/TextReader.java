/*
 * Parses a pipe-delimited text format into one Sending, line by line. The first segment of each
 * line is a key. For "sending", the remaining segments fill the declaration-level fields in the
 * fixed order given by sendingFields. For "goodsItem", a new goods item is appended and its fields
 * are filled in the order given by goodsItemFields. Lines with any other key are logged to the
 * LoggingContext and ignored. Every line writes into the same Sending, so a later "sending" line
 * overwrites the fields for which it supplies non-blank values, and each "goodsItem" line adds
 * exactly one item.
 */
package ch.bellevo.edec.service.backend.jobs.imp;

import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextReader {

	private static final String KEY_SENDING = "sending";
	private static final String KEY_ITEM = "goodsItem";
	/**
	 * This is a regex because String.split takes a pattern, and the escape makes the pipe literal
	 * rather than alternation.
	 */
	private static final String DELIMITER = "\\|";

	/**
	 * Supplied by the caller and mutated by every processed line. read() returns this same object.
	 */
	private final Sending sending;

	public TextReader(Sending sending) {
		this.sending = sending;
	}

	/**
	 * The list position defines the column: segment 1 fills the trader declaration number, segment
	 * 2 the trader reference, and so on through the 51 entries. Reordering or inserting entries
	 * changes how every existing file is read. A new list is built on each call, but it always
	 * points at the same nodes of the one Sending.
	 */
	private List<IPrimitive> sendingFields() {
		ArrayList<IPrimitive> result = new ArrayList<IPrimitive>();
		result.add(sending.getGoodsDeclaration().getTraderDeclarationNumber());
		result.add(sending.getGoodsDeclaration().getTraderReference());
		result.add(sending.getGoodsDeclaration().getDeliveryDestination());
		result.add(sending.getGoodsDeclaration().getBusiness().getIncoterms());
		result.add(sending.getGoodsDeclaration().getConsignee().getId());
		result.add(sending.getGoodsDeclaration().getConsignee().getName());
		result.add(sending.getGoodsDeclaration().getConsignee().getAddressSupplement1());
		result.add(sending.getGoodsDeclaration().getConsignee().getAddressSupplement2());
		result.add(sending.getGoodsDeclaration().getConsignee().getStreet());
		result.add(sending.getGoodsDeclaration().getConsignee().getPostalCode());
		result.add(sending.getGoodsDeclaration().getConsignee().getCity());
		result.add(sending.getGoodsDeclaration().getConsignee().getCountry());
		result.add(sending.getGoodsDeclaration().getConsignee().getVatNumber());
		result.add(sending.getGoodsDeclaration().getConsignee().getEoriNumber());
		result.add(sending.getGoodsDeclaration().getDelivery().getId());
		result.add(sending.getGoodsDeclaration().getDelivery().getName());
		result.add(sending.getGoodsDeclaration().getDelivery().getAddressSupplement1());
		result.add(sending.getGoodsDeclaration().getDelivery().getAddressSupplement2());
		result.add(sending.getGoodsDeclaration().getDelivery().getStreet());
		result.add(sending.getGoodsDeclaration().getDelivery().getPostalCode());
		result.add(sending.getGoodsDeclaration().getDelivery().getCity());
		result.add(sending.getGoodsDeclaration().getDelivery().getCountry());
		result.add(sending.getGoodsDeclaration().getDelivery().getVatNumber());
		result.add(sending.getGoodsDeclaration().getDelivery().getEoriNumber());
		result.add(sending.getGoodsDeclaration().getConsignor().getId());
		result.add(sending.getGoodsDeclaration().getConsignor().getName());
		result.add(sending.getGoodsDeclaration().getConsignor().getAddressSupplement1());
		result.add(sending.getGoodsDeclaration().getConsignor().getAddressSupplement2());
		result.add(sending.getGoodsDeclaration().getConsignor().getStreet());
		result.add(sending.getGoodsDeclaration().getConsignor().getPostalCode());
		result.add(sending.getGoodsDeclaration().getConsignor().getCity());
		result.add(sending.getGoodsDeclaration().getConsignor().getCountry());
		result.add(sending.getGoodsDeclaration().getConsignor().getVatNumber());
		result.add(sending.getGoodsDeclaration().getConsignor().getEmail());
		result.add(sending.getGoodsDeclaration().getConsignor().getPhone());
		result.add(sending.getGoodsDeclaration().getConsignor().getTin());
		result.add(sending.getGoodsDeclaration().getConsignor().getAuthorizationNumber());
		result.add(sending.getGoodsDeclaration().getCarrier().getId());
		result.add(sending.getGoodsDeclaration().getCarrier().getName());
		result.add(sending.getGoodsDeclaration().getCarrier().getAddressSupplement1());
		result.add(sending.getGoodsDeclaration().getCarrier().getAddressSupplement2());
		result.add(sending.getGoodsDeclaration().getCarrier().getStreet());
		result.add(sending.getGoodsDeclaration().getCarrier().getPostalCode());
		result.add(sending.getGoodsDeclaration().getCarrier().getCity());
		result.add(sending.getGoodsDeclaration().getCarrier().getCountry());
		result.add(sending.getGoodsDeclaration().getCarrier().getContact());
		result.add(sending.getGoodsDeclaration().getCarrier().getEmail());
		result.add(sending.getGoodsDeclaration().getCarrier().getPhone());
		result.add(sending.getGoodsDeclaration().getBusiness().getInvoiceCurrency());
		result.add(sending.getGoodsDeclaration().getTransportMeans().getTransportMode());
		result.add(sending.getGoodsDeclaration().getTransportMeans().getTransportationCountry());
		return result;
	}

	/**
	 * This method has a side effect: every call appends a new GoodsItem to the sending's item list
	 * before returning its 23 fields. A "goodsItem" line therefore adds an item even when all of
	 * its values are blank.
	 */
	private List<IPrimitive> goodsItemFields() {
		ArrayList<IPrimitive> result = new ArrayList<IPrimitive>();
		GoodsItem goodsItem = NodeFactory.create(GoodsItem.class);
		sending.getItemList().getGoodsItems().add(goodsItem);
		result.add(goodsItem.getId());
		result.add(goodsItem.getGoodsData().getDescriptionShort());
		result.add(goodsItem.getGoodsData().getDescriptionEn());
		result.add(goodsItem.getGoodsData().getCommodityCode());
		result.add(goodsItem.getGoodsData().getStatisticalCode());
		result.add(goodsItem.getGoodsData().getGrossMass());
		result.add(goodsItem.getGoodsData().getNetMass());
		result.add(goodsItem.getGoodsData().getStatisticalValue());
		result.add(goodsItem.getGoodsData().getCurrency());
		result.add(goodsItem.getGoodsData().getCurrencyRate());
		result.add(goodsItem.getGoodsData().getQuantity());
		result.add(goodsItem.getGoodsData().getPackagingType());
		result.add(goodsItem.getGoodsData().getPackagingReferenceNumber());
		result.add(goodsItem.getGoodsData().getAdditionalUnit());
		result.add(goodsItem.getGoodsData().getRefundType());
		result.add(goodsItem.getGoodsData().getVOCQuantity());
		result.add(goodsItem.getGoodsData().getCustomsClearanceType());
		result.add(goodsItem.getGoodsData().getCommercialGood());
		result.add(goodsItem.getPermits().getPermitObligation());
		result.add(goodsItem.getNonCustomLaws().getNonCustomsLawObligation());
		result.add(goodsItem.getGoodsData().getInEur());
		result.add(goodsItem.getGoodsData().getEurInvoices());
		result.add(goodsItem.getGoodsData().getOrigin());
		return result;
	}

	public Sending read(LoggingContext context, File file) throws IOException {
		// The charset name comes from the import encoding option in the configuration, and
		// InputStreamReader uses it to decode the file.
		String encoding = Services.get(IConfigService.class).getOptionInfo().getImportInfo().getEncoding().getValue().getKey();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				processLine(context, line);
			}
		}
		finally {
			// Closing in finally releases the file even when processLine throws part way through.
			reader.close();
		}
		return sending;
	}

	private void processLine(LoggingContext context, String line) {
		// A limit of -1 keeps trailing empty strings, so column positions stay stable. For
		// example, "goodsItem|A||" gives four segments, with the last two empty.
		String[] segs = line.split(DELIMITER, -1);
		// Lines without any pipe are skipped without a log entry. This includes empty lines,
		// because "".split gives one segment.
		if (segs.length <= 1) {
			return;
		}
		String key = segs[0].trim();
		List<IPrimitive> fields;
		if (key.equals(KEY_SENDING)) {
			fields = sendingFields();
		}
		else if (key.equals(KEY_ITEM)) {
			fields = goodsItemFields();
		}
		else {
			// The logged key is the untrimmed original segment, even though the comparison used
			// the trimmed one.
			context.log(Services.getText(832) + segs[0]);
			return;
		}
		// The loop is bounded by both the segment count and the field count. A goodsItem line with
		// 30 value segments fills 23 fields and ignores the other 7, while a shorter line leaves
		// the trailing fields untouched.
		for (int i = 1; i < segs.length && i <= fields.size(); i++) {
			// Blank segments leave the field at its default value and do not mark it as read.
			// Non-blank values are passed to parseValue untrimmed.
			if (!segs[i].trim().isEmpty()) {
				// Segment i maps to field i-1, because segment 0 is the key.
				IPrimitive field = fields.get(i - 1);
				field.parseValue(context, segs[i]);
				((NodeBase)field).setReadValue(true);
			}
		}
		// This is checked after every recognised line, including goodsItem lines. The delivery
		// party is enabled once its name has been set by any earlier or current line.
		if (sending.getGoodsDeclaration().getDelivery().getName().isInitialized()) {
			sending.getGoodsDeclaration().getDelivery().setEnabled(true);
		}
	}

}
