/*
 * Decides which form nodes, labels and lines appear when RendererBase draws a form page to a
 * printer Graphics. Each include method is consulted per element. Suppress-print flags on nodes
 * and labels remove them from print output. A line can be tied to a path in the sending and is
 * then printed only when that value has been set.
 */
package ch.bellevo.edec.service.printer;

import ch.bellevo.edec.model.infra.node.IPrimitive;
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

public class PrintRenderer extends RendererBase {

    public PrintRenderer(Sending sending, ItemList goodsItems, IFormPageDesc formPage,
                         IDataContext dataContext, IUnitConverter unitConverter, Graphics g) {
        super(sending, goodsItems, formPage, dataContext, unitConverter, g);
    }

    @Override
    protected boolean includeNode(NodeDesc node) {
        return !node.getSuppressPrint().getValue();
    }

    @Override
    protected boolean includeLabel(LabelDesc node) {
        // The suppress-print flag is checked first. Only labels that are not suppressed go on to
        // the dependency check inherited from the base class.
        if (node.getSuppressPrint().getValue()) {
            return false;
        }
        return includeDependentLabel(node);
    }

    @Override
    protected boolean includeLine(LineDesc node) {
        // A line with no dependency set is always printed.
        if (!node.getDepends().isInitialized()) {
            return true;
        }
        // The depends value is looked up as a path in the sending. The cast requires that it name
        // a primitive node, and the line is printed only if that node holds a value.
        IPrimitive p = (IPrimitive) getSending().find(node.getDepends().getValue());
        return p.isInitialized();
    }
}
