/*
 * Holds the Cmr form's nodes, most of them grouped by a numeric prefix such as f4, f21 or f27.
 * Each node is exposed through a getter that returns the node itself. The fields declare only text
 * limits and two date defaults; none is marked mandatory.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class Cmr extends FormBase {

	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	
	/**
	 * The f4 group: city and country allow up to 50 characters each, and the date below defaults
	 * to "now".
	 */
	@maxlen(50)
	private StringNode f4City;

	@maxlen(50)
	private StringNode f4Country;

	@defaultValue("now")
	private DateNode f4Date;


	/**
	 * The f5 and f13 free texts declare no length limit.
	 */
	private StringNode f5Documents;	

	private StringNode f13NoteConsignor;	


	/**
	 * Payment text of at most 70 characters.
	 */
	@maxlen(70)
	private StringNode f15Payment;

	private StringNode f16Carrier;


	private StringNode f20SpecialAgreement;


	@maxlen(50)
	private StringNode f21Dispatched;

	/**
	 * The second date node, next to f21Dispatched; it also defaults to "now".
	 */
	@defaultValue("now")
	private DateNode f21Date;


	/**
	 * The f27 values pair truck and hanger. The numbers allow 18 characters and the payloads allow
	 * 10, and all are kept as text, so a payload such as "24000" is stored without being parsed.
	 */
	@maxlen(18)
	private StringNode f27TruckNr;
	
	@maxlen(18)	
	private StringNode f27HangerNr;


	@maxlen(10)
	private StringNode f27TruckPayload;
	
	@maxlen(10)	
	private StringNode f27HangerPayload;

	/**
	 * unNr allows 100 characters, while the four values that follow allow 12 each.
	 */
	@maxlen(100)
	private StringNode unNr;

	@maxlen(12)	
	private StringNode klass;

	@maxlen(12)	
	private StringNode dangerNr;

	@maxlen(12)
	private StringNode group;

	@maxlen(12)
	private StringNode totalPerimeter;

	/**
	 * Declares no length limit; the node holds only text.
	 */
	private StringNode stampImage;
	
	/**
	 * At most 30 characters.
	 */
	@maxlen(30)
	private StringNode sequenceNumber;

	
	private StringNode freeTextInGoodsItemList;


	public StringNode getFreeTextInGoodsItemList() {
		return freeTextInGoodsItemList;
	}


	public StringNode getSequenceNumber() {
		return sequenceNumber;
	}
	

	public StringNode getStampImage() {
		return stampImage;
	}


	public StringNode getF4City() {
		return f4City;
	}


	public StringNode getF4Country() {
		return f4Country;
	}


	public DateNode getF4Date() {
		return f4Date;
	}
	
	
	public StringNode getF5Documents() {
		return f5Documents;
	}

	
	public StringNode getF16Carrier() {
		return f16Carrier;
	}

	public StringNode getF13NoteConsignor() {
		return f13NoteConsignor;
	}
	
	public StringNode getF15Payment() {
		return f15Payment;
	}


	public StringNode getF20SpecialAgreement() {
		return f20SpecialAgreement;
	}


	public StringNode getF21Dispatched() {
		return f21Dispatched;
	}


	public DateNode getF21Date() {
		return f21Date;
	}


	public StringNode getF27TruckNr() {
		return f27TruckNr;
	}


	public StringNode getF27HangerNr() {
		return f27HangerNr;
	}


	public StringNode getF27TruckPayload() {
		return f27TruckPayload;
	}


	public StringNode getF27HangerPayload() {
		return f27HangerPayload;
	}


	public StringNode getUnNr() {
		return unNr;
	}


	public StringNode getKlass() {
		return klass;
	}


	public StringNode getDangerNr() {
		return dangerNr;
	}


	public StringNode getGroup() {
		return group;
	}


	public StringNode getTotalPerimeter() {
		return totalPerimeter;
	}
	
	
	
}
