/*
 * Model leaf holding a java.util.Date, with null meaning uninitialized. parseValue accepts only
 * text that DateUtil.isEdecDate approves and logs the rest, while setValue(Object) parses text
 * with DateUtil.getDateFormat and clears the date when that fails. Display strings use that same
 * format, but getDateAsString uses formatEzvDate. Each real change fires an event carrying the
 * dirty flag.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.w3c.dom.Node;

public class DateNode extends PrimitiveBase {

	private Date value;

	public DateNode() {
		this(null);
	}

	public DateNode(Date date) {
		value = date;
	}

	@Override
	public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
		writer.printDate(node, this, tagName);
	}

	public void setValue(Date value) {
		setValue(value, true);
	}

	public void setValue(Date value, boolean dirty) {
		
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

	public String getDateAsString() {
		return DateUtil.formatEzvDate(value);
	}

	@Override
	public DateNode getCopy(NodeBase parent) {
		// The copy refers to the same Date instance as this node.
		DateNode result = new DateNode(value);
		super.completeCopy(result, parent);
		return result;
	}

	@Override
	public boolean isEquals(INode other) {
		DateNode node = (DateNode) other;
		return isSameValue(value, node.value);
	}

	@Override
	public String getStringValue() {
		if (!isInitialized()) {
			return "";
		}
		return DateUtil.getDateFormat().format(value);
	}

	@Override
	public void parseValue(LoggingContext context, String text) {
		// Empty text leaves the current value in place rather than clearing it.
		if (text.isEmpty()) {
			return;
		}
		if (!DateUtil.isEdecDate(text)) {
			// Text that is not a valid date is logged and the old value is kept.
			context.log(getPath() + Services.getText(606) + " " + text);
			return;
		}
		Date date = DateUtil.getDate(text);
		setValue(date, true);
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		// The cast selects the Date overload, so this call does not recurse into itself.
		if (value == null) {
			setValue((Date) null, dirty);
			return;
		}
		
		if (value instanceof Date) {
			setValue((Date) value, dirty);
			return;
		}
		
		// Any value that is neither null nor a Date is cast to String, so other types throw
		// ClassCastException.
		String text = (String) value;
		try {
			setValue((Date) DateUtil.getDateFormat().parseObject(text), dirty);
		} catch (ParseException e) {
			// unparsable text clears the date
			setValue((Date) null, dirty);
		}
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
		setValue((Date) null, true);
	}

	public XMLGregorianCalendar asXmlGregorianCalendar() {
		// Callers must check isInitialized first, because the assertion rejects a null date.
		Check.assertTrue(isInitialized(), "date not initialized");
		return DateUtil.toXmlGregorianCalendar(value);
	}

	@Override
	public void cumulate(INode other) {
		// dates cannot be cumulated
	}
}
