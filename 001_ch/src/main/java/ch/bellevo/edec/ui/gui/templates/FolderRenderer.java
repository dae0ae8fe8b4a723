/*
 * Tree cell renderer that draws leaf nodes and collapsed nodes with the large folder icon;
 * expanded nodes keep the renderer's default open icon.
 */
package ch.bellevo.edec.ui.gui.templates;

import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.Icon;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FolderRenderer extends DefaultTreeCellRenderer {

    public FolderRenderer() {
        setLeafIcon(getFolderIcon());
        setClosedIcon(getFolderIcon());
    }

    private Icon getFolderIcon() {
        return IconLoader.getIcon("icon/Folder-big.png");
    }
}
