/*
 * Wraps the option copy's document-language node in a selection model, so a choice control can
 * bind to it.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.DocumentLanguageInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;

public class OptionDialogDocumentLanguagePm implements IPm {

    private SelectionPm language;

    public OptionDialogDocumentLanguagePm(DocumentLanguageInfo info) {
        language = new SelectionPm(info.getDocumentLanguage());
    }

    public SelectionPm getDocumentLanguage() {
        return language;
    }

}
