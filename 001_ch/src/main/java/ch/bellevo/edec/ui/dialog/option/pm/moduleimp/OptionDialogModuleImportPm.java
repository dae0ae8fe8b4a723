/*
 * Presentation model for the module import options: auto download, download after startup,
 * download time and the column table, each filled from ModuleImportInfo at construction. Column
 * edits stay in the table's descriptors until updateColDesc copies them into the info's ColInfos.
 * Disposables registered through add are all released together by dispose.
 */
package ch.bellevo.edec.ui.dialog.option.pm.moduleimp;

import ch.bellevo.edec.model.config.conf.options.ModuleImportInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class OptionDialogModuleImportPm implements IPm, IDisposable {

	private Disposables disposables = new Disposables();
	private BooleanPm autoDownload;
	private BooleanPm downloadAfterStartup;
	private StringPm autoDownloadTime;
	private ImpColTableModel impColPm;
	private final ModuleImportInfo info;

	public OptionDialogModuleImportPm(ModuleImportInfo info) {
		this.info = info;
		autoDownload = new BooleanPm(info.getAutoDownload());
		downloadAfterStartup = new BooleanPm(info.getDownloadAfterStartup());
		autoDownloadTime = new StringPm(info.getDownloadTime());
		impColPm = new ImpColTableModel(ImpColDescFactory.getColDescs(info));
	}

	public BooleanPm getAutoDownload() {
		return autoDownload;
	}

	public BooleanPm getDownloadAfterStartup() {
		return downloadAfterStartup;
	}

	public StringPm getAutoDownloadTime() {
		return autoDownloadTime;
	}

	public ImpColTableModel getImpColPm() {
		return impColPm;
	}

	@Override
	public void dispose() {
		disposables.dispose();
	}

	public void add(IDisposable disposable) {
		disposables.add(disposable);
	}

	public ModuleImportInfo getModuleImportInfo() {
		return info;
	}

	/**
	 * Without this call, toggled rows never reach ColInfos, because the table model changes only
	 * its own descriptors.
	 */
	public void updateColDesc() {
		info.getColInfos().update(impColPm.getList());
	}
}
