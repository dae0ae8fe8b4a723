/*
 * Bundles the import module's four table models: bordereau index and archive, and receipt index
 * and archive. Each pair shares one SimpleDocument as its search field, so text typed for
 * bordereaus reaches both bordereau tables while the receipt search stays separate. Disposables
 * registered through add are all released together by dispose.
 */
package ch.bellevo.edec.ui.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauArchiveTablePm;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauIndexTablePm;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptArchiveTablePm;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptIndexTablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class EvvImportPm implements IModulePm {

	private Disposables disposables = new Disposables();
	private BordereauIndexTablePm bordereauIndexPm;
	private BordereauArchiveTablePm bordereauArchivePm;
	private ReceiptIndexTablePm receiptIndexPm;
	private ReceiptArchiveTablePm receiptArchivePm;
	
	public EvvImportPm() {
		// Both search documents start with the same localized text from Services.getText.
		SimpleDocument bordereauSearchModel = new SimpleDocument();
		bordereauSearchModel.setText(Services.getText(1556));
		bordereauIndexPm = new BordereauIndexTablePm(bordereauSearchModel);
		bordereauArchivePm = new BordereauArchiveTablePm(bordereauSearchModel);
		
		SimpleDocument receiptSearchModel = new SimpleDocument();
		receiptSearchModel.setText(Services.getText(1556));
		receiptIndexPm = new ReceiptIndexTablePm(receiptSearchModel);
		receiptArchivePm = new ReceiptArchiveTablePm(receiptSearchModel);
	}
	
	
	
	@Override
	public void dispose() {
		disposables.dispose();
	}

	@Override
	public void add(IDisposable disposable) {
		disposables.add(disposable);
	}

	public Disposables getDisposables() {
		return disposables;
	}

	
	public BordereauIndexTablePm getBordereauIndexPm() {
		return bordereauIndexPm;
	}

	public BordereauArchiveTablePm getBordereauArchivePm() {
		return bordereauArchivePm;
	}

	public ReceiptIndexTablePm getReceiptIndexPm() {
		return receiptIndexPm;
	}

	public ReceiptArchiveTablePm getReceiptArchivePm() {
		return receiptArchivePm;
	}

	/**
	 * Both tables in the pair point at one document, so each clearSearch empties the same text and
	 * the second call finds it already empty.
	 */
	public void clearSearchForBordereau() {
		bordereauIndexPm.clearSearch();
		bordereauArchivePm.clearSearch();
	}
	public void clearSearchForReceipt() {
		receiptIndexPm.clearSearch();
		receiptArchivePm.clearSearch();
	}

	/**
	 * Call after construction; each table's own initialize starts its loading, for example reading
	 * the index or filling the year choices.
	 */
	@Override
	public void initialize() {
		bordereauIndexPm.initialize();
		bordereauArchivePm.initialize();
		receiptIndexPm.initialize();
		receiptArchivePm.initialize();
	}
}
