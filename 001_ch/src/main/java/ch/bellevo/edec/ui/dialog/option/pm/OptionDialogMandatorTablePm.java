/*
 * Table model over the mandator list. When a new line is requested, it asks the user for
 * directories and adds a mandator for each suitable one. The chooser starts at the parent of the
 * configured root folder. Each chosen folder that exists and is not yet listed becomes a new
 * mandator, with its absolute path as root folder and its folder name as name.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.FileChooserUtil;

import java.io.File;

public class OptionDialogMandatorTablePm extends TablePm<Mandator> {

    public OptionDialogMandatorTablePm(MandatorInfo mandatorInfo) {
        super(mandatorInfo.getMandators(), Mandator.class, Mandator.tableConfig);
    }

    @Override
    protected void addNewLine(boolean addButton) {
        File rootFolder = new File(Services.get(IConfigService.class).getPreferences().getRootFolder().getValue());
        // Starts one level up, so folders beside the root are offered; for example "C:\data\edec"
        // opens at "C:\data". A path with no parent is used as it is.
        rootFolder = rootFolder.getParent() == null ? rootFolder : new File(rootFolder.getParent());
        File[] files = FileChooserUtil.chooseDirs(rootFolder, Services.getText(4408));
        // An empty selection adds nothing.
        if (files.length == 0) {
            return;
        }
        for (File file : files) {
            // Skips folders that do not exist and folders whose path already matches a listed
            // mandator.
            if (file.exists() && !contains(file)) {
                Mandator mandator = NodeFactory.create(Mandator.class);
                mandator.getRootFolder().setValue(file.getAbsolutePath());
                mandator.getName().setValue(file.getName());
                addEntry(mandator);
            }
        }
    }

    /**
     * Scans the list in order and compares each stored root path with the candidate using
     * File.equals, which compares path names without resolving them on disk.
     */
    private boolean contains(File file) {
        for (Mandator current : listNode) {
            if (new File(current.getRootFolder().getValue()).equals(file)) {
                return true;
            }
        }
        return false;
    }

}
