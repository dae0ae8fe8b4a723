/*
 * Describes one receipt in a bordereau's receiptDescs list. It holds the receipt's customs
 * reference number, a version and a document type from ReceiptDocumentType, and all three are
 * mandatory.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;

public class ReceiptDesc extends ListEntry {

	@mandatory
	private StringNode customsReferenceNumber;
	@mandatory
	private IntegralNode version;
	/**
	 * type holds the undefined constant of ReceiptDocumentType until it is set.
	 */
	@mandatory
	@enumType(ReceiptDocumentType.class)
	@defaultValue("undefined")
	private EnumNode type;


	public StringNode getCustomsReferenceNumber() {
		return customsReferenceNumber;
	}

	public IntegralNode getVersion() {
		return version;
	}

	public EnumNode getType() {
		return type;
	}

	public String getCustomsReferenceNumberStr() {
		// Unwraps the customs reference number node to its String value.
		return getCustomsReferenceNumber().getValue();
	}
}
