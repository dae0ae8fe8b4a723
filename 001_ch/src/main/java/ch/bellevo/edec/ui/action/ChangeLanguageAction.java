/*
 * Menu action whose label comes from the text service; triggering it sets the text service's
 * current language to French.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.text.ITextService;

import java.awt.event.ActionEvent;

public class ChangeLanguageAction extends ActionBase {

    public ChangeLanguageAction() {
        super(Services.getText(3000));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The target language is fixed here and is not toggled or taken from the event.
        Services.get(ITextService.class).setCurrentLanguage(ITextService.Language.fr);
    }

}
