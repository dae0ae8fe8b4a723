/*
 * Leaf node holding a Date, where null means uninitialized. Parsed text is read as milliseconds
 * since the epoch, and text that is not a number clears the value and is logged. DateUtil formats
 * the value for display and output, and compareTo sorts uninitialized nodes before any set date.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

import org.w3c.dom.Node;

public class TimestampNode extends PrimitiveBase implements Comparable<TimestampNode> {

    /**
     * Null while uninitialized; clear and failed parsing both set it back to null.
     */
    private Date value;

    public TimestampNode() {
        this(null);
    }

    public TimestampNode(Date date) {
        value = date;
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printTimestampNode(node, this, tagName);
    }

    @Override
    public void parseValue(LoggingContext context, String text) {
        try {
            // Text is read as milliseconds since the epoch, e.g. "0" gives 1970-01-01T00:00:00Z.
            setValue(new Date(Long.parseLong(text)), true);
        } catch (NumberFormatException e) {
            // On bad input the value is cleared rather than kept, and the raw text is logged with
            // the node path.
            setValue(null, true);
            context.log(getPath() + Services.getText(612) + text);
        }
    }

    public void setValue(Date value, boolean dirty) {
        // Date.equals compares to the millisecond, so only a different instant fires an event.
        if (isSameValue(this.value, value)) {
            return;
        }
        this.value = value;
        fireEvent(dirty);
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    @Override
    public Date getValue() {
        return value;
    }

    public String getEzvDate() {
        return DateUtil.formatEzvDate(value);
    }

    public String getDate() {
        return DateUtil.formatDate(value);
    }

    @Override
    public TimestampNode getCopy(NodeBase parent) {
        TimestampNode result = new TimestampNode(value);
        super.completeCopy(result, parent);
        return result;
    }

    @Override
    public void cumulate(INode other) {
    }

    @Override
    public boolean isEquals(INode other) {
        TimestampNode node = (TimestampNode) other;
        return isSameValue(value, node.value);
    }

    @Override
    public String getStringValue() {
        // Returns "" for a null date so that toString does not fail.
        if (!isInitialized()) {
            return "";
        }
        return DateUtil.getDateFormat().format(value);
    }

    @Override
    public void setValue(Object value, boolean dirty) {
        setValue((Date) value, dirty);
    }

    @Override
    public String toString() {
        return getStringValue();
    }

    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void clear() {
        setValue(null, true);
    }

    @Override
    public int compareTo(TimestampNode o) {
        // Unset nodes are equal to each other and sort before set ones, and set dates compare by
        // time; e.g. [later, unset, earlier] sorts to [unset, earlier, later].
        if (!isInitialized() && !o.isInitialized()) {
            return 0;
        }
        if (isInitialized() && !o.isInitialized()) {
            return +1;
        }
        if (!isInitialized() && o.isInitialized()) {
            return -1;
        }
        return value.compareTo(o.getValue());
    }
}
