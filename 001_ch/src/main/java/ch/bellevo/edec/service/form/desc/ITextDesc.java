/*
 * Common contract of LabelDesc, NodeDesc and GoodsItemDesc: position and size as model nodes, plus
 * font, text strategy, whitespace splitting, editability and line extension.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;

public interface ITextDesc {

    public DecimalNode getX();
    public DecimalNode getY();
    public DecimalNode getWidth();
    public IntegralNode getHeight();
    public TextStrategy getTextStrategyValue();
    public boolean splitAtWhitespace();
    public boolean isEditable();
    public Fonts getFontValue();
    public int getLineExtensionPx();

}
