/*
 * Model leaf holding a Double that has a fixed number of fraction digits. Each incoming number is
 * formatted and parsed back through a format from NumberUtil whose minimum and maximum fraction
 * digits both equal fractionDigits, so stored values are rounded to that scale. totalDigits is
 * only stored and reported here, not enforced. Sums built with add or cumulate are applied with
 * dirty set to false.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.NumberUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import org.w3c.dom.Node;

public class DecimalNode extends PrimitiveBase implements INumberNode {

	private Double value;
	private int totalDigits;
	private int fractionDigits;
	private DecimalFormat format;

	public DecimalNode(int totalDigits, int fractionDigits) {
		this(null, totalDigits, fractionDigits);
	}
	
	public DecimalNode(Double value, int totalDigits, int fractionDigits) {
		// Digits must be set before the value, since setValue rounds through the format that
		// setDigits creates.
		setDigits(totalDigits, fractionDigits);
		setValue(value, true);
	}

	@Override
	public String getStringValue() {
		if (!isInitialized()) {
			return "";
		}

		return getFormat().format(getValue());
	}

	@Override
	public boolean isInitialized() {
		return value != null;
	}
	
	@Override
	public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
		writer.printPrimitiveNode(node, this, tagName);
	}

	@Override
	public String toString() {
		if (format == null || !isInitialized()) {
			return getStringValue();
		}
		return format.format(getValue());
	}

	@Override
	public Double getValue() {
		return value;
	}

	public void setValue(Number value) {
		setValue(value, true);
	}

	public void setValue(Number value, boolean dirty) {
		// The check compares the unrounded input with the stored value: with stored 3.14 and input
		// 3.141 the values differ, so 3.14 is stored again and an event still fires.
		if (isSameValue(value)) {
			return;
		}

		if (value == null) {
			this.value = null;
		} else {
			try {
				// Rounds by a format and parse round trip; with two fraction digits, 3.14159
				// formats as 3.14 and that parsed value is stored, while a failed parse clears the
				// value.
				this.value = getFormat().parse(getFormat().format(value)).doubleValue();
			} catch (ParseException e) {
				this.value = null;
			}
		}

		fireEvent(dirty);
	}

	protected boolean isSameValue(Number other) {
		if (value == null && other == null) {
			return true;
		}
		if (value == null || other == null) {
			return false;
		}

		return value.doubleValue() == other.doubleValue();
	}

	@Override
	public void parseValue(LoggingContext context, String text) {
		// Removes surrounding spaces, right single quotation marks and commas before parsing; for
		// example "1’234.50" becomes "1234.50".
		String trimmed = text.trim().replace("\u2019", "").replace(",", "");
		// Blank text keeps the previous value.
		if (trimmed.isEmpty()) {
			return;
		}
		try {
			setValue(getFormat().parse(trimmed), true);
		} catch (ParseException e) {
			// NumberFormat.parse reads a leading number and ignores trailing text, so only text
			// with no leading number lands here; it is logged and the value is left unchanged.
			context.log(getPath() + Services.getText(607) + text);
		}
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		// Strings here skip the cleanup that parseValue does, and any failure clears the value.
		if (value instanceof String) {
			try {
				setValue(getFormat().parse((String) value), dirty);
			} catch (Exception e) {
				setValue((Number) null, dirty);
			}
		} else {
			setValue((Number) value, dirty);
		}
	}
	
	public int getTotalDigits() {
		return totalDigits;
	}
	
	public int getFractionDigits() {
		return fractionDigits;
	}

	private void setDigits(int totalDigits, int fractionDigits) {
		this.fractionDigits = fractionDigits;
		this.totalDigits = totalDigits;
		
		format = NumberUtil.createNumberFormat();

		format.setMaximumFractionDigits(fractionDigits);
		format.setMinimumFractionDigits(fractionDigits);
	}

	@Override
	public DecimalNode getCopy(NodeBase parent) {
		DecimalNode result = new DecimalNode(value, totalDigits, fractionDigits);
		super.completeCopy(result, parent);
		return result;
	}

	@Override
	public boolean isEquals(INode other) {
		DecimalNode node = (DecimalNode) other;
		// Compares the raw Doubles through the inherited two-argument isSameValue, not the Number
		// overload above.
		return isSameValue(value, node.value);
	}

	public BigDecimal asBigDecimal() {
		// Throws NullPointerException when uninitialized; BigDecimal.valueOf uses the double's
		// shortest decimal string, so 3.14 stays exactly 3.14 instead of its binary expansion.
		return BigDecimal.valueOf(value.doubleValue());
	}
	
	public NumberFormat getFormat() {
		Check.assertNotNull(format);
		return format;
	}
	
	public void add(DecimalNode summand) {
		if (summand == null) {
			return;
		}
		
		if (!summand.isInitialized()) {
			return;
		}
		
		// An empty node simply takes the summand's value. Sums are set with dirty false and then
		// rounded as usual: 1.25 plus 2.5 with two fraction digits stores 3.75.
		if (!isInitialized()) {
			setValue(summand.value, false);
			return;
		}
		
		setValue(Double.valueOf(getValue().doubleValue() + summand.getValue().doubleValue()), false);
	}

	@Override
	public void cumulate(INode other) {
		// A null argument is ignored, and any other type than DecimalNode throws
		// ClassCastException.
		if (other == null) {
			return;
		}
		DecimalNode summand = (DecimalNode) other;
		add(summand);
	}

	@Override
	public void traverse(ITraversal traversal) {
		traversal.visit(this);
	}

	@Override
	public void clear() {
		// Null makes the node uninitialized and fires a dirty event.
		setValue((Number) null, true);
	}

	@Override
	public Number getAsNumber() {
		return value;
	}
}
