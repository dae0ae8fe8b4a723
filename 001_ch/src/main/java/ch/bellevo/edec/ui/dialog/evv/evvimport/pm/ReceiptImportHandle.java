/*
 * One fetched list row waiting to be imported: the declaration's date, number, version, consignee,
 * account and document type, plus an optional local receipt entry. The static column methods and
 * the instance getValueAt define the same five columns, indexed 0 to 4, so a table model can
 * render a list of handles.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.Check;

import java.math.BigInteger;
import java.util.Date;

public class ReceiptImportHandle {

	private Date date;
	private String consignee;
	private String customsDeclarationNumber;
	private BigInteger customsDeclarationVersion;
	private String traderIdentificationNumber;

	private DocumentTypeList type;
	private String account;

	/**
	 * Set only through setEntry; ListFetcher passes null when it creates handles.
	 */
	private ReceiptEntry entry;


	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setTraderIdentificationNumber(String traderIdentificationNumber) {
		this.traderIdentificationNumber = traderIdentificationNumber;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getCustomsDeclarationNumber() {
		return customsDeclarationNumber;
	}

	public void setCustomsDeclarationNumber(String customsDeclarationNumber) {
		this.customsDeclarationNumber = customsDeclarationNumber;
	}


	public BigInteger getCustomsDeclarationVersion() {
		return customsDeclarationVersion;
	}


	public void setCustomsDeclarationVersion(BigInteger customsDeclarationVersion) {
		this.customsDeclarationVersion = customsDeclarationVersion;
	}


	public void setType(DocumentTypeList type) {
		this.type = type;
	}


	public String getTraderIdentificationNumber() {
		return traderIdentificationNumber;
	}

	public DocumentTypeList getType() {
		return type;
	}

	public String getAccount() {
		return account;
	}

	/**
	 * Must match the three switches below; a new column needs a case in each of them.
	 */
	public static int getColumnCount() {
		return 5;
	}

	public ReceiptEntry getEntry() {
		return entry;
	}


	public void setEntry(ReceiptEntry entry) {
		this.entry = entry;
	}


	/**
	 * Column 0 is typed Date, so a JTable can use its default date renderer for it.
	 */
	public static Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return Date.class;
		case 1:
			return String.class;
		case 2:
			return String.class;
		case 3:
			return String.class;
		case 4:
			return String.class;
		}
		// Any index outside 0 to 4 throws the failure built by Check.fail.
		throw Check.fail("invalid columnIndex " + columnIndex);
	}

	public static String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return Services.getText(523);
		case 1:
			return Services.getText(1405);
		case 2:
			return Services.getText(526);
		case 3:
			return Services.getText(527);
		case 4:
			return "Type";
		}
		throw Check.fail("invalid columnIndex " + columnIndex);
	}

	public Object getValueAt(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return date;
		case 1:
			return account;
		case 2:
			// Joins number and version with a dot: number "A1" with version 2 gives "A1.2". A null
			// version appears as the text "null".
			return customsDeclarationNumber + "." + customsDeclarationVersion;
		case 3:
			return consignee;
		case 4:
			return type;
		}
		throw Check.fail("invalid columnIndex " + columnIndex);
	}


	/**
	 * Worked out on each call from type through ReceiptDocumentType.getReceiptDocumentType.
	 * ListFetcher uses it to choose the stored document to compare, and ReceiptFetcher uses it for
	 * the request and the update.
	 */
	public ReceiptDocumentType getReceiptDocumentType() {
		return ReceiptDocumentType.getReceiptDocumentType(getType());
	}
}
