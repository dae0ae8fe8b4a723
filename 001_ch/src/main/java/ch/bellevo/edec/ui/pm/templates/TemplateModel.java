/*
 * Exposes the configured template directory to a Swing tree as a TreeModel built from FileNode
 * objects. Each child, count and index query casts the node to FileNode and delegates to it, so
 * directory contents are read lazily as the tree expands. refresh reads the directory from the
 * config service again and replaces the root, which drops every cached child list. It then tells
 * each registered listener that the whole structure changed. Editing a node's value through the
 * tree is rejected.
 */
package ch.bellevo.edec.ui.pm.templates;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.File;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TemplateModel implements TreeModel {

    private FileNode root;
    private ListenerList<TreeModelListener> listeners = new ListenerList<TreeModelListener>();

    public TemplateModel () {
        File templateDir = Services.get(IConfigService.class).getTemplateDir(true);
        // The root flag makes the top node show its full path instead of only its name.
        root = new FileNode(templateDir, true);
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    @Override
    public Object getChild(Object parent, int index) {
        // Parent is assumed to be a FileNode handed out by this model; any other object fails the
        // cast.
        return ((FileNode) parent).getChild(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return ((FileNode) parent).getChildCount();
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return ((FileNode) parent).getIndexOfChild(child);
    }

    @Override
    public Object getRoot() {
        return root;
    }

    public void refresh() {
        File rootFile = Services.get(IConfigService.class).getTemplateDir(true);
        // A new root discards all child lists loaded so far, so the next expansion reads the disk
        // again.
        root = new FileNode(rootFile, true);

        notifyRefresh();
    }

    private void notifyRefresh() {
        // A path holding only the root tells listeners that everything below it may have changed.
        TreeModelEvent event = new TreeModelEvent(this, new Object[] {root});
        for (TreeModelListener listener : listeners) {
            listener.treeStructureChanged(event);
        }

    }

    @Override
    public boolean isLeaf(Object node) {
        File file = ((FileNode) node).getFile();
        // Leaf status comes straight from the file system, so an empty directory is still shown as
        // expandable; a missing path is not a leaf but reports zero children.
        return file.isFile();
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        // Check.unsupportedOperation throws a RuntimeException, so this never returns.
        throw Check.unsupportedOperation();
    }

}
