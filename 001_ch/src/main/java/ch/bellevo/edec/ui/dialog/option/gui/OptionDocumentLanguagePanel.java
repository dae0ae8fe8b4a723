/*
 * Options tab for choosing the document language: a caption row, then a selection field bound to
 * the pm's document language, fixed at 22px high, with an info icon beside it.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogDocumentLanguagePm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class OptionDocumentLanguagePanel extends DefaultPanel {

    public OptionDocumentLanguagePanel(OptionDialogDocumentLanguagePm pm) {
        setLayout(new MigLayout("fillx", "fill", ""));
        add(new Label(getText(4414)), "wrap");
        add(new SelectionField(pm.getDocumentLanguage()), "height 22!");
        add(new InfoIcon(), "wrap");
    }

}
