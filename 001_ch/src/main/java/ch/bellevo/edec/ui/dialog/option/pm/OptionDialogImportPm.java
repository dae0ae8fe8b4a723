/*
 * Provides the import page's bindings: selection models over the import info's encoding and
 * import-key nodes, and the import-path node itself.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ImportInfo;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;

public class OptionDialogImportPm implements IPm {

	private SelectionPm encoding;
	private SelectionPm key;
	private StringNode importPath;

	public OptionDialogImportPm(ImportInfo info) {
		encoding = new SelectionPm(info.getEncoding());
		key = new SelectionPm(info.getImportKey());
		// The path node is handed out unwrapped, so callers bind to the info's own node.
		importPath = info.getImportPath();
	}

	public SelectionPm getEncoding() {
		return encoding;
	}

	public SelectionPm getKey() {
		return key;
	}

	public StringNode getImportPath() {
		return importPath;
	}

}
