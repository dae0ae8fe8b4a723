/*
 * Holds one complete bordereau as node fields: the raw data and validation protocol as binary, an
 * archive flag, the summary totals split into z and m parts, and the list of receipts it covers.
 * createBordereauEntry copies only the summary values into a flat BordereauEntry for the index,
 * while data, validationProtocol, archive and receiptDescs stay here. The getters return the field
 * nodes themselves, so writing to a returned node changes this object.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.Check;

public class BordereauInfo extends ModelNode implements RootNode {

	/**
	 * state starts at 0 and complete at false through defaultValue. Every other field is mandatory
	 * with no default.
	 */
	@mandatory
	@defaultValue("0")
	private IntegralNode state;
	@mandatory
	private BinaryNode   data;
	@mandatory
	private BinaryNode   validationProtocol;
	@mandatory
	private BooleanNode  archive;
	@mandatory
	private StringNode   bordereauNumber;
	@mandatory
	@defaultValue("false")
	private BooleanNode  complete;
	@mandatory
	private EdecDateNode creationDate;
	@mandatory
	private IntegralNode accountNumber;
	@mandatory
	private StringNode   accountName;
	/**
	 * Each amount field is declared with totalDigits 3 and fractionDigits 2. BordereauEntry
	 * rebuilds its DecimalNodes with the same pair, so changing one side means changing both.
	 */
	@decimalSpec(totalDigits=3, fractionDigits=2)
	@mandatory
	private DecimalNode  totalAmount;
	@mandatory
	private IntegralNode zNumberOfDocs;
	@decimalSpec(totalDigits=3, fractionDigits=2)
	@mandatory
	private DecimalNode  zAmount;
	@mandatory
	private StringNode   zInvoice;
	@mandatory
	private IntegralNode mNumberOfDocs;
	@decimalSpec(totalDigits=3, fractionDigits=2)
	@mandatory
	private DecimalNode  mAmount;
	@mandatory
	private StringNode   mInvoice;
	@mandatory
	private IntegralNode totalNumberOfDocs;
	/**
	 * One ReceiptDesc per receipt. This list is not carried over into BordereauEntry.
	 */
	@mandatory
	@listType(ReceiptDesc.class)
	private ListNode<ReceiptDesc> receiptDescs;



	@Override
	public int getSchemaVersion() {
		return 1;
	}

	public BordereauEntry createBordereauEntry() {
		// The creation date is copied and checked first, so a bordereau without one is rejected by
		// Check.assertTrue before any other field is copied. The message includes the bordereau
		// number node.
		BordereauEntry result = NodeFactory.create(BordereauEntry.class);
		result.setCreationDate(getCreationDate());
		Check.assertTrue(result.getCreationDate().isInitialized(),
										"Creation date not initialized for bordereau " +
													getBordereauNumber());
		// state goes into the entry's docState, and the remaining setters copy like-named fields.
		result.setDocState(getState());
		result.setBordereauNumber(getBordereauNumber());
		result.setComplete(getComplete());
		result.setAccountNumber(getAccountNumber());
		result.setAccoutName(getAccountName());
		result.setTotalNumberOfDocs(getTotalNumberOfDocs());
		result.setTotalAmount(getTotalAmount());
		result.setZNumberOfDocs(getZNumberOfDocs());
		result.setZAmount(getZAmount());
		result.setZInvoice(getZInvoice());
		result.setMNumberOfDocs(getMNumberOfDocs());
		result.setMAmount(getMAmount());
		result.setMInvoice(getMInvoice());
		return result;
	}

	public BooleanNode getArchive() {
		return archive;
	}

	public IntegralNode getState() {
		return state;
	}

	public BinaryNode getData() {
		return data;
	}

	public BinaryNode getValidationProtocol() {
		return validationProtocol;
	}

	public StringNode getBordereauNumber() {
		return bordereauNumber;
	}

	public BooleanNode getComplete() {
		return complete;
	}

	public EdecDateNode getCreationDate() {
		return creationDate;
	}

	public IntegralNode getAccountNumber() {
		return accountNumber;
	}

	public StringNode getAccountName() {
		return accountName;
	}

	public IntegralNode getTotalNumberOfDocs() {
		return totalNumberOfDocs;
	}

	public DecimalNode getTotalAmount() {
		return totalAmount;
	}

	public ListNode<ReceiptDesc> getReceiptDescs() {
		return receiptDescs;
	}

	public IntegralNode getZNumberOfDocs() {
		return zNumberOfDocs;
	}

	public DecimalNode getZAmount() {
		return zAmount;
	}

	public StringNode getZInvoice() {
		return zInvoice;
	}

	public IntegralNode getMNumberOfDocs() {
		return mNumberOfDocs;
	}

	public DecimalNode getMAmount() {
		return mAmount;
	}

	public StringNode getMInvoice() {
		return mInvoice;
	}

	public String getBordereauNumberStr() {
		// Unwraps the bordereau number node to its String value.
		return getBordereauNumber().getValue();
	}
}
