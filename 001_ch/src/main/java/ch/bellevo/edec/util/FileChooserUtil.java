/*
 * Shows modal open dialogs parented to the application's main frame and returns what the user
 * picked. Each call builds a fresh JFileChooser, sets the start directory, title and selection
 * mode, and treats any result other than approval as a cancel.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;

import java.io.File;

import javax.swing.JFileChooser;

public class FileChooserUtil {

    /** Choose single/multiple files */
    public static File[] chooseFiles(File currentDirectory, String title, String filename, String approveButtonText) {
        // A non-null filename preselects that file, and a null approveButtonText keeps the default
        // label; cancelling, closing or an error returns an empty array, never null.
        JFileChooser dialog = new JFileChooser();
        dialog.setCurrentDirectory(currentDirectory);
        if (filename != null) {
            dialog.setSelectedFile(new File(filename));
        }
        if (approveButtonText != null) {
            dialog.setApproveButtonText(approveButtonText);
        }
        dialog.setDialogTitle(title);
        dialog.setMultiSelectionEnabled(true);
        dialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (dialog.showOpenDialog(Services.get(IGuiService.class).getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return new File[0];
        }
        return dialog.getSelectedFiles();
    }

    /**
     * Unlike chooseFiles and chooseDirs, this returns null when the dialog is not approved, so
     * callers must check for it.
     */
    public static File chooseFolder(File currentDirectory, String title, String okButtonText) {
        JFileChooser dialog = new JFileChooser();
        dialog.setApproveButtonText(okButtonText);
        dialog.setCurrentDirectory(currentDirectory);
        dialog.setDialogTitle(title);
        dialog.setMultiSelectionEnabled(false);
        dialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (dialog.showOpenDialog(Services.get(IGuiService.class).getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return dialog.getSelectedFile();
    }

    /**
     * Allows several directories to be picked and returns an empty array when the dialog is not
     * approved.
     */
    public static File[] chooseDirs(File currentDirectory, String title) {
        JFileChooser dialog = new JFileChooser();
        dialog.setCurrentDirectory(currentDirectory);
        dialog.setDialogTitle(title);
        dialog.setMultiSelectionEnabled(true);
        dialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (dialog.showOpenDialog(Services.get(IGuiService.class).getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return new File[0];
        }
        return dialog.getSelectedFiles();
    }


}
