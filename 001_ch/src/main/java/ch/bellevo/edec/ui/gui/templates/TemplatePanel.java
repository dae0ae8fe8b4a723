/*
 * Panel that shows the template tree from the shared TemplateModel below a heading and handles
 * mouse input on it. A double-click on a selected, existing file asks the app service to open it
 * as a template. A mouse press selects the row under the cursor, and a right-button release then
 * shows a rename/delete menu for the selection. The popup therefore relies on the press listener
 * having updated the selection first. Both menu actions refresh the same model the tree displays.
 */
package ch.bellevo.edec.ui.gui.templates;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.templates.FileNode;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import net.miginfocom.swing.MigLayout;

public class TemplatePanel extends DefaultPanel {

    private JTree tree;
    private TemplateModel model;

    public TemplatePanel() {
        model = Services.get(IGuiService.class).getTemplateModel();
        createTree();
    }

    private void addTreeListener() {
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Single clicks are ignored. The file comes from the current selection, which the
                // press listener set, not from the click position.
                if (e.getClickCount() != 2) return;
                TreePath path = tree.getSelectionPath();
                if (path == null) return;
                FileNode fileNode = (FileNode) path.getLastPathComponent();
                File file = fileNode.getFile();
                // Directories, and files removed since the tree was built, are not opened.
                if (!file.exists()) return;
                if (file.isDirectory()) return;
                Services.get(IAppService.class).requestOpenTemplate(file);
            }
        });
    }

    private void createTree() {
        // A single fill column without insets; the first row is 50 pixels high for the heading and
        // the second row grows with the tree.
        setLayout(new MigLayout("fill", "0[fill]0", "0[50]0[grow, fill]0"));
        add(new Label(String.format("<html><h2>%s</h2></html>", Services.getText(1526))), "gapx 5, wrap");

        this.tree = new JTree(model);
        addTreeListener();
        add(new JScrollPane(tree));
        addPopupMenu();
    }

    private void addPopupMenu() {
        tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                // Selecting the node under the cursor on press makes a right-click act on that
                // node, because showMenu reads the selection, not the coordinates. A press on
                // empty space keeps the previous selection.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path == null) return;
                tree.setSelectionPath(path);
            }
        });

        tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // The menu appears on release of mouse button 3, after the press listener has
                // moved the selection.
                if (e.getButton() == MouseEvent.BUTTON3) showMenu(e);
            }
        });
    }

    private void showMenu(MouseEvent e) {
        TreePath path = tree.getSelectionPath();
        if (path == null) return;
        FileNode fileNode = (FileNode) path.getLastPathComponent();
        File file = fileNode.getFile();

        // Only regular files get a menu; folders and missing files produce none.
        if (!file.isFile()) return;

        JPopupMenu menu = new JPopupMenu();
        menu.add(new RenameTemplateAction(file, model));
        menu.add(new DeleteTemplateAction(file, model));
        // If showing the menu throws, the error is logged through the logging service instead of
        // escaping the mouse listener.
        try {
            menu.show(e.getComponent(), e.getX(), e.getY());
        } catch (Exception ex) {
            Services.get(ILoggingService.class).logSilentWithBugMail(ex, "TemplatePanel.showMenu threw.");
        }
    }
}
