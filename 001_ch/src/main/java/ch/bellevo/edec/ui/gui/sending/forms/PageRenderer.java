/*
 * Chooses which page elements the shared RendererBase draws on screen: non-editable nodes, labels
 * accepted by includeDependentLabel, and every line. Editable nodes are left out because
 * PageContentPanel places input fields for them.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.form.render.RendererBase;

import java.awt.Graphics;

public class PageRenderer extends RendererBase {

    public PageRenderer(Sending sending, ItemList itemList, IFormPageDesc formPageDesc, IDataContext dataContext, IUnitConverter unitConverter,
            Graphics g) {
        super(sending, itemList, formPageDesc, dataContext, unitConverter, g);
    }

    @Override
    protected boolean includeNode(NodeDesc node) {
        // This is the complement of the isEditable check in PageContentPanel.createInputFields, so
        // each node is either drawn or edited, never both.
        return !node.isEditable();
    }

    @Override
    protected boolean includeLabel(LabelDesc node) {
        return includeDependentLabel(node);
    }

    @Override
    protected boolean includeLine(LineDesc node) {
        return true;
    }
}
