/*
 * Holds the page description being edited and wraps each of its labels, nodes, goods items and
 * lines in an editor element. It also tells registered listeners about selection, additions and
 * removals. The description is read from XML when the model is built and written back to the same
 * path by save. Adding an entry creates a fresh description, appends it to the page and hands a
 * new control to listeners through added. That control is not put into elements, so getElements
 * reflects only the entries present at construction. delete removes the selected element's
 * description and then clears the selection.
 */
package ch.bellevo.edec.service.form.editor.model;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.IElement;
import ch.bellevo.edec.service.form.editor.gui.goodsitem.GoodsItemControl;
import ch.bellevo.edec.service.form.editor.gui.label.LabelControl;
import ch.bellevo.edec.service.form.editor.gui.line.LineControl;
import ch.bellevo.edec.service.form.editor.gui.node.NodeControl;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EditorModel {

    private FormPageDesc desc;
    private ListenerList<IEditorModelListener> listeners = new ListenerList<IEditorModelListener>();
    private IElement selection;
    private final IFormPageDesc formSide;
    /**
     * Filled once by createElements; the later add methods do not append to it.
     */
    private List<IElement> elements = new ArrayList<IElement>();

    public EditorModel(IFormPageDesc formSide) {
        this.formSide = formSide;
        // The description has to be loaded first because createElements reads its four lists.
        this.desc = loadDesc();
        createElements();
    }

    /**
     * Elements are created in this order, labels first and lines last, which is the order
     * getElements returns them in.
     */
    private void createElements() {
        addLabels(desc.getLabels());
        addNodes(desc.getNodes());
        addGoodsItems(desc.getGoodsItems());
        addLines(desc.getLines());
    }

    private void addLines(ListNode<LineDesc> lines) {
        // The loop variable shadows the desc field; the local one is the line description being
        // wrapped.
        for (LineDesc desc : lines) {
            elements.add(new LineControl(desc));
        }
    }

    private void addLabels(ListNode<LabelDesc> labels) {
        for (LabelDesc desc : labels) {
            elements.add(new LabelControl(desc));
        }
    }

    private void addNodes(ListNode<NodeDesc> nodes) {
        for (NodeDesc desc : nodes) {
            elements.add(new NodeControl(desc));
        }
    }

    private void addGoodsItems(ListNode<GoodsItemDesc> nodes) {
        for (GoodsItemDesc desc : nodes) {
            elements.add(new GoodsItemControl(desc));
        }
    }

    public Iterable<IElement> getElements() {
        return elements;
    }

    /**
     * A missing file yields a new empty description; a file that fails to read is an error.
     */
    private FormPageDesc loadDesc() {
        File desc = new File(getDescFilePath());
        if (!desc.exists()) {
            return NodeFactory.create(FormPageDesc.class);
        }
        XMLReader reader = new XMLReader();
        try {
            FormPageDesc result = reader.read(new FileInputStream(desc), FormPageDesc.class);
            // A freshly read file is marked as having no pending changes, so hasPendingChanges
            // reports only edits made afterwards.
            result.clearPendingChanges();
            return result;
        } catch (Exception e) {
            // Any read or parse failure is rethrown unchecked, so the model cannot be built from a
            // broken file.
            throw new IllegalStateException(e);
        }
    }

    private String getDescFilePath() {
        // The "out/production/" segment is stripped from the URL's file part; for example,
        // /proj/out/production/app/bg_back.xml becomes /proj/app/bg_back.xml.
        return formSide.getDescUrl().getFile().replace("out/production/", "");
    }

    public boolean hasPendingChanges() {
        return desc.hasPendingChanges();
    }

    public void save() {
        XMLWriter writer = new XMLWriter();
        try {
            writer.write(new FileOutputStream(new File(getDescFilePath())), desc);
        } catch (Exception e) {
            // Write failures are passed to Check.fail instead of propagating as checked
            // exceptions.
            Check.fail(e);
        }
        desc.clearPendingChanges();
    }

    /**
     * The old selection loses focus before the new one gains it, so at most one element shows
     * focus. Passing null clears the selection, and listeners receive that null.
     */
    public void triggerSelectionChanged(IElement element) {
        if (selection != null) {
            selection.setHasFocus(false);
        }
        selection = element;
        if (selection != null) {
            selection.setHasFocus(true);
        }
        for (IEditorModelListener listener : listeners) {
            listener.selected(selection);
        }
    }

    public IDisposable add(IEditorModelListener listener) {
        return listeners.add(listener);
    }

    public FormPageDesc getDesc() {
        return desc;
    }

    private void triggerAdded(IElement element) {
        for (IEditorModelListener listener : listeners) {
            listener.added(element);
        }
    }

    private void triggerRemoved(IElement element) {
        for (IEditorModelListener listener : listeners) {
            listener.removed(element);
        }
    }

    /**
     * The new label gets its own control for listeners; it is not added to elements.
     */
    public void addLabel() {
        LabelDesc create = NodeFactory.create(LabelDesc.class);
        desc.getLabels().add(create);
        triggerAdded(new LabelControl(create));
    }

    public void addNode() {
        NodeDesc create = NodeFactory.create(NodeDesc.class);
        desc.getNodes().add(create);
        triggerAdded(new NodeControl(create));
    }

    public void addGoodsItem() {
        GoodsItemDesc create = NodeFactory.create(GoodsItemDesc.class);
        desc.getGoodsItems().add(create);
        triggerAdded(new GoodsItemControl(create));
    }

    public void addLine() {
        LineDesc create = NodeFactory.create(LineDesc.class);
        desc.getLines().add(create);
        triggerAdded(new LineControl(create));
    }

    /**
     * Does nothing without a selection. The field is nulled before triggerSelectionChanged, so the
     * removed element is not asked to drop focus and listeners are told that nothing is selected.
     */
    public void delete() {
        if (selection == null) {
            return;
        }
        selection.remove(desc);
        triggerRemoved(selection);
        selection = null;
        triggerSelectionChanged(null);
    }

    public boolean hasImage() {
        return formSide.getImageUrl() != null;
    }

    /**
     * Callers should check hasImage first, since the image URL can be null, as it is for BGBack.
     */
    public InputStream getImage() throws IOException {
        return formSide.getImageUrl().openStream();
    }

}
