/*
 * Holds one bordereau's summary values as plain Java fields so the entry can sit in an index
 * without holding node objects. Values come in through the setters, which unwrap node arguments
 * with valueOf. They go out through getters that wrap the stored value in a freshly built node on
 * each call. getCopy and apply copy every field one to one, and printField writes the fields as
 * XML children in the same order. BordereauInfo.createBordereauEntry is the shown code that fills
 * an entry from a full bordereau.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ConstStringNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BordereauEntry extends IndexEntryBase {

	/**
	 * Pairs each column name with a numeric key and the node class for its values. For all
	 * thirteen names the class is the parameter type of the matching setter, for example
	 * DecimalNode for totalAmount and IntegralNode for accountNumber, so a changed setter type
	 * must be mirrored here.
	 */
	public static ITableAdapter[] tableConfig = {
			new TableAdapter("docState", 1418, IntegralNode.class),
			new TableAdapter("creationDate", 1402, EdecDateNode.class),
			new TableAdapter("bordereauNumber", 1403, StringNode.class),
			new TableAdapter("accountName", 1406, StringNode.class),
			new TableAdapter("accountNumber", 1405, IntegralNode.class),
			new TableAdapter("totalNumberOfDocs", 1407, IntegralNode.class),
			new TableAdapter("totalAmount", 1408, DecimalNode.class),
			new TableAdapter("zNumberOfDocs", 1413, IntegralNode.class),
			new TableAdapter("zAmount", 1414, DecimalNode.class),
			new TableAdapter("mNumberOfDocs", 1416, IntegralNode.class),
			new TableAdapter("mAmount", 1417, DecimalNode.class),
			new TableAdapter("zInvoice", 1412, StringNode.class),
			new TableAdapter("mInvoice", 1415, StringNode.class)
	};


	/**
	 * Boxed types let an unset field stay null, and such a null passes unchanged through getCopy,
	 * apply and printField. creationDate is kept as a String and rebuilt into an EdecDateNode by
	 * its getter.
	 */
	private Long docState;
	private String bordereauNumber;
	private Boolean complete;
	private String creationDate;
	private Long accountNumber;
	private String accountName;
	private Long totalNumberOfDocs;
	private Double totalAmount;
	private Long zNumberOfDocs;
	private Double zAmount;
	private String zInvoice;
	private Long mNumberOfDocs;
	private Double mAmount;
	private String mInvoice;

	@Override
	public String getId() {
		return bordereauNumber;
	}

	@Override
	public ModelNode getCopy(NodeBase parent) {
		// Builds the new entry field by field, then hands it with the new parent to completeCopy
		// so the base class copies its own state last. A field added to this class must also be
		// added here, or copies will lose it.
		BordereauEntry result = new BordereauEntry();
		result.docState = docState;
		result.bordereauNumber = bordereauNumber;
		result.complete = complete;
		result.creationDate = creationDate;
		result.accountNumber = accountNumber;
		result.accountName = accountName;
		result.totalNumberOfDocs = totalNumberOfDocs;
		result.totalAmount = totalAmount;
		result.zInvoice = zInvoice;
		result.zNumberOfDocs = zNumberOfDocs;
		result.zAmount = zAmount;
		result.mInvoice = mInvoice;
		result.mNumberOfDocs = mNumberOfDocs;
		result.mAmount = mAmount;
		super.completeCopy(result, parent);
		return result;
	}

	@Override
	public void apply(final INode otherNode) {
		// Overwrites every field with the other entry's value, including the bordereau number that
		// serves as id. The cast throws ClassCastException for any other node type. Unlike
		// getCopy, this does not call completeCopy, so only the fields declared in this class
		// change.
		BordereauEntry other = (BordereauEntry) otherNode;
		docState = other.docState;
		bordereauNumber = other.bordereauNumber;
		complete = other.complete;
		creationDate = other.creationDate;
		accountNumber = other.accountNumber;
		accountName = other.accountName;
		totalNumberOfDocs = other.totalNumberOfDocs;
		totalAmount = other.totalAmount;
		zInvoice = other.zInvoice;
		zNumberOfDocs = other.zNumberOfDocs;
		zAmount = other.zAmount;
		mInvoice = other.mInvoice;
		mNumberOfDocs = other.mNumberOfDocs;
		mAmount = other.mAmount;
	}

	@Override
	public void printField(Node parent, IXMLWriter writer, String tagName)
			throws Exception {
		// printModelNode creates this entry's element under parent, and each field becomes a child
		// named after it. Null values are passed to printPrimitive as they are.
		Element element = writer.printModelNode(parent, this, tagName);
		writer.printPrimitive(element, docState, "docState");
		writer.printPrimitive(element, bordereauNumber, "bordereauNumber");
		writer.printPrimitive(element, complete, "complete");
		writer.printPrimitive(element, creationDate, "creationDate");
		writer.printPrimitive(element, accountNumber, "accountNumber");
		writer.printPrimitive(element, accountName, "accountName");
		writer.printPrimitive(element, totalNumberOfDocs, "totalNumberOfDocs");
		writer.printPrimitive(element, totalAmount, "totalAmount");
		writer.printPrimitive(element, zInvoice, "zInvoice");
		writer.printPrimitive(element, zNumberOfDocs, "zNumberOfDocs");
		writer.printPrimitive(element, zAmount, "zAmount");
		writer.printPrimitive(element, mInvoice, "mInvoice");
		writer.printPrimitive(element, mNumberOfDocs, "mNumberOfDocs");
		writer.printPrimitive(element, mAmount, "mAmount");
	}

	public IntegralNode getDocState() {
		// Each getter builds a new node from the stored value, so changing the returned node
		// leaves this entry untouched. Writing back needs a setter or apply.
		return createIntegralNode(docState);
	}

	public void setDocState(IntegralNode docState) {
		this.docState = valueOf(docState);
	}

	public ConstStringNode getBordereauNumber() {
		return new ConstStringNode(bordereauNumber);
	}

	public void setBordereauNumber(StringNode value) {
		bordereauNumber = valueOf(value);
	}

	public BooleanNode getComplete() {
		return new BooleanNode(complete);
	}

	public void setComplete(BooleanNode value) {
		// Calls value.getValue() directly, so value must not be null.
		complete = value.getValue();
	}

	public EdecDateNode getCreationDate() {
		return new EdecDateNode(creationDate);
	}

	public void setCreationDate(EdecDateNode creationDate) {
		this.creationDate = valueOf(creationDate);
	}

	public IntegralNode getAccountNumber() {
		return new IntegralNode(accountNumber);
	}

	public void setAccountNumber(IntegralNode accountNumber) {
		this.accountNumber = valueOf(accountNumber);
	}

	public ConstStringNode getAccountName() {
		return new ConstStringNode(accountName);
	}

	public void setAccoutName(StringNode accountName) {
		this.accountName = valueOf(accountName);
	}

	public IntegralNode getTotalNumberOfDocs() {
		return new IntegralNode(totalNumberOfDocs);
	}

	public void setTotalNumberOfDocs(IntegralNode totalNumberOfDocs) {
		this.totalNumberOfDocs = valueOf(totalNumberOfDocs);
	}

	public DecimalNode getTotalAmount() {
		// The 3 and 2 match the totalDigits and fractionDigits declared for the amount fields in
		// BordereauInfo, and the z and m amount getters use the same pair.
		return new DecimalNode(totalAmount, 3, 2);
	}

	public void setTotalAmount(DecimalNode totalAmount) {
		this.totalAmount = valueOf(totalAmount);
	}

	public IntegralNode getZNumberOfDocs() {
		return new IntegralNode(zNumberOfDocs);
	}

	public void setZNumberOfDocs(IntegralNode value) {
		zNumberOfDocs = valueOf(value);
	}

	public DecimalNode getZAmount() {
		return new DecimalNode(zAmount, 3, 2);
	}

	public void setZAmount(DecimalNode value) {
		zAmount = valueOf(value);
	}

	public ConstStringNode getZInvoice() {
		return new ConstStringNode(zInvoice);
	}

	public void setZInvoice(StringNode value) {
		zInvoice = valueOf(value);
	}

	public IntegralNode getMNumberOfDocs() {
		return new IntegralNode(mNumberOfDocs);
	}

	public void setMNumberOfDocs(IntegralNode value) {
		mNumberOfDocs = valueOf(value);
	}

	public DecimalNode getMAmount() {
		return new DecimalNode(mAmount, 3, 2);
	}

	public void setMAmount(DecimalNode value) {
		mAmount = valueOf(value);
	}

	public ConstStringNode getMInvoice() {
		return new ConstStringNode(mInvoice);
	}

	public void setMInvoice(StringNode value) {
		mInvoice = valueOf(value);
	}

	public int getYear() {
		// Depends on creationDate, which createBordereauEntry checks is initialized before copying
		// anything else.
		return getCreationDate().getYear();
	}
}
