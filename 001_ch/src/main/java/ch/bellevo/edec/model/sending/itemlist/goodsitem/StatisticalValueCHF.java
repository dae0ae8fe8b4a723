/*
 * Derives its value on demand from two decimal nodes that it holds by reference, so it follows
 * their current values and stores none of its own. setValue ignores its argument, and printField,
 * apply, isEquals and getCopy all go through Check's failure helpers instead of doing any work.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.util.Check;

import java.math.BigDecimal;

import org.w3c.dom.Node;

/**
 * Computed, read-only node: the statistical value multiplied by the currency rate.
 */
public class StatisticalValueCHF extends DecimalNode {

    private final DecimalNode statisticalValue;

    private final DecimalNode currencyRate;

    /**
     * Both source nodes are checked for null before any field is assigned. Mandatory is switched
     * off because nobody enters this value; it is computed.
     */
    public StatisticalValueCHF(final NodeBase parent, final DecimalNode statisticalValue, final DecimalNode currencyRate) {
        super(12, 2);
        Check.assertNotNull(statisticalValue);
        Check.assertNotNull(currencyRate);
        setMandatory(false);
        setParent(parent);
        this.statisticalValue = statisticalValue;
        this.currencyRate = currencyRate;
    }

    @Override
    public boolean isInitialized() {
        return statisticalValue.isInitialized() && currencyRate.isInitialized();
    }

    @Override
    public void printField(final Node node, final IXMLWriter writer, final String tagName) throws Exception {
        Check.unsupportedOperation();
    }

    /**
     * Returns null until both sources are initialized, and otherwise their product as a double.
     * For example, a statistical value of 1000 at a rate of 0.95 gives 950.0.
     */
    @Override
    public Double getValue() {
        if (!isInitialized()) {
            return null;
        }
        return statisticalValue.getValue() * currencyRate.getValue();
    }

    @Override
    public void setValue(final Number value) {
    }

    @Override
    public DecimalNode getCopy(final NodeBase parent) {
        throw Check.fail("copy not possible for computed values");
    }

    @Override
    public void apply(final INode other) {
        Check.unsupportedOperation();
    }

    @Override
    public boolean isEquals(final INode other) {
        throw Check.unsupportedOperation();
    }

    /**
     * Converts through getValue, so it depends on both sources being initialized.
     */
    @Override
    public BigDecimal asBigDecimal() {
        return BigDecimal.valueOf(getValue().doubleValue());
    }

}
