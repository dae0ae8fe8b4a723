/*
 * Action that renames a template file. It prompts for a new base name, prefilled with the current
 * name minus its extension. It then builds the target in the same folder with an .xml extension,
 * renames the file, and refreshes the template model on success.
 */
package ch.bellevo.edec.ui.gui.templates;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;
import ch.bellevo.edec.util.FileUtil;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

public class RenameTemplateAction extends ActionBase {

    private final File file;
    private final TemplateModel model;

    public RenameTemplateAction(File file, TemplateModel model) {
        super(Services.getText(1580), getIcon("icon/edit-small.png"), getIcon("icon/edit-small.png"));
        this.file = file;
        this.model = model;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String newName = JOptionPane.showInputDialog(Services.get(IGuiService.class).getMainFrame(),
                Services.getText(1582), FileUtil.getFileNameWithoutExtension(file.getName()));
        // A null result means the dialog was cancelled; an empty name is also dropped without any
        // message.
        if (newName == null) return;
        if (newName.isEmpty()) return;

        File target = new File(file.getParentFile(), newName + ".xml");
        // Renaming onto a different existing file is refused before renameTo runs, so another
        // template is not overwritten. An unchanged name passes this check and depends on
        // renameTo's result. For example, renaming a.xml to "b" while b.xml exists shows the
        // error.
        if ((!target.equals(file) && target.exists()) || !file.renameTo(target)) {
            JOptionPane.showMessageDialog(Services.get(IGuiService.class).getMainFrame(),
                    "The template could not be renamed.", Services.getText(1580), JOptionPane.ERROR_MESSAGE);
            return;
        }
        model.refresh();
    }
}
