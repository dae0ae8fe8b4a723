/*
 * Wraps a File as a tree node whose children are read from disk only when first asked for, then
 * cached for the life of the node. Each child list puts subdirectories first and then files, each
 * group in sorted name order. Equality and hash code come only from the wrapped File, so two nodes
 * for the same path are interchangeable, which the index lookup relies on. The cached list never
 * updates, so a fresh root node is needed to see changes on disk.
 */
package ch.bellevo.edec.ui.pm.templates;

import ch.bellevo.edec.util.Check;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileNode {

    private File file;
    private final boolean isRoot;
    /**
     * Stays null until getChild, getIndexOfChild or getChildCount first runs initChildren; after
     * that the same list is reused.
     */
    private List<FileNode> children;

    public FileNode(File file) {
        this(file, false);
    }

    public FileNode(File file, boolean isRoot) {
        // A null file fails at once with a RuntimeException ("object is null") rather than later
        // in list().
        Check.assertNotNull(file);
        this.isRoot = isRoot;
        this.file = file;
    }

    public FileNode getChild(int index) {
        if (children == null) {
            initChildren();
        }
        return children.get(index);
    }

    private void initChildren() {
        // The list is assigned before the early return, so an unreadable or non-directory path
        // still leaves an empty, non-null list and is not listed again.
        children = new ArrayList<FileNode>();
        List<String> childrenNames = new ArrayList<String>();
        String[] list = file.list();
        // File.list() gives null when the path is not a directory or cannot be read; such a node
        // ends up with zero children.
        if (list == null) {
            return;
        }
        for (String name : list) {
            childrenNames.add(name);
        }
        // Natural String order is case-sensitive, so upper-case names sort before lower-case ones.
        Collections.sort(childrenNames);
        List<FileNode> files = new ArrayList<FileNode>();
        for (String name : childrenNames) {
            File currentFile = new File(file, name);
            if (currentFile.isDirectory()) {
                children.add(new FileNode(currentFile));
            } else {
                files.add(new FileNode(currentFile));
            }

        }
        children.addAll(files);
    }

    @Override
    public String toString() {
        // Only the root shows its full path; every other node shows just its last name element.
        return isRoot ? file.toString(): file.getName();
    }


    public File getFile() { return file; }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        FileNode node = (FileNode) obj;
        return file.equals(node.file);
    }

    public int getIndexOfChild(Object child) {
        if (children == null) { initChildren(); }
        // indexOf matches through equals, so any FileNode with the same File is found; an unknown
        // child gives -1.
        return children.indexOf(child);
    }

    public int getChildCount () {
        if (children == null) { initChildren(); }
        return children.size();
    }

}
