/*
 * Base for index entries, each exposing an id and reading typed values out of model nodes. Each
 * valueOf returns null for an uninitialized node rather than a default value, except the
 * EdecDateNode overload, which returns getValue directly. Dates become strings through
 * DateUtil.formatDate, while timestamps stay Date objects.
 */
package ch.bellevo.edec.model.infra.indexhandling;

import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

public abstract class IndexEntryBase extends ListEntry {
	
	public abstract Object getId();

	protected String valueOf(DateNode value) {
		if (!value.isInitialized()) {
			return null;
		}
		return DateUtil.formatDate(value.getValue());
	}
	
	protected Date valueOf(TimestampNode value) {
		if (!value.isInitialized()) {
			return null;
		}
		return value.getValue();
	}

	protected String valueOf(StringNode value) {
		if (!value.isInitialized()) {
			return null;
		}
		return value.getValue();
	}

	protected Long valueOf(IntegralNode value) {
		if (!value.isInitialized()) {
			return null;
		}
		return value.getValue();
	}

	protected String valueOf(EdecDateNode value) {
		return value.getValue();
	}

	protected Double valueOf(DecimalNode value) {
		if (!value.isInitialized()) {
			return null;
		}
		return value.getValue();
	}

	/**
	 * Creates an integral node whose parent is this entry; the node is not stored in any field of
	 * the entry here.
	 */
	public IntegralNode createIntegralNode(Long value) {
		IntegralNode result = new IntegralNode(value);
		result.setParent(this);
		return result;
	}
}
