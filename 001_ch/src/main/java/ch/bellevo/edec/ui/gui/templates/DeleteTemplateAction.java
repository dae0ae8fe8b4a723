/*
 * Action that deletes a template file and then refreshes the shared TemplateModel so the template
 * tree reflects the change.
 */
package ch.bellevo.edec.ui.gui.templates;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;

import java.awt.event.ActionEvent;
import java.io.File;

public class DeleteTemplateAction extends ActionBase {

    private final File file;
    private final TemplateModel model;

    public DeleteTemplateAction(File file, TemplateModel model) {
        super(Services.getText(1568), getIcon("icon/Delete-small.png"), getIcon("icon/Delete-big.png"));
        this.file = file;
        this.model = model;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The boolean result of delete is not used, so refresh follows the delete attempt in
        // either case.
        file.delete();
        model.refresh();
    }
}
