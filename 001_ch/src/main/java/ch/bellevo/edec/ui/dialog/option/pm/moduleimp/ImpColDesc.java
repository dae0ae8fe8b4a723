/*
 * Describes one row of the import column table: a caption looked up by its text id and an on/off
 * flag. The static methods describe the two table columns (caption and active flag), and the
 * instance methods supply each row's cells; ImpColTableModel forwards to both.
 */
package ch.bellevo.edec.ui.dialog.option.pm.moduleimp;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.export.IColDesc;
import ch.bellevo.edec.util.Check;

public class ImpColDesc implements IColDesc {

	private boolean editable;
	private boolean enabled;
	private int id;
	private final int label;

	public ImpColDesc(boolean enabled, boolean editable, int id, int label) {
		this.enabled = enabled;
		this.editable = editable;
		this.id = id;
		this.label = label;
	}

	@Override
	public String getId() {
		return Integer.toString(id);
	}

	public int getIntId() {
		return id;
	}

	/**
	 * A row the user cannot edit always reports true, whatever flag it was built with, so it
	 * always shows as active.
	 */
	@Override
	public boolean isEnabled() {
		if (!editable) {
			return true;
		}
		return enabled;
	}

	/**
	 * Receives the checkbox value from the table; value must be a non-null Boolean, or the cast or
	 * unboxing throws.
	 */
	public void setEnabled(Object value) {
		this.enabled = (Boolean) value;
	}

	public boolean isCellEditable(int columnIndex) {
		if (columnIndex == 1) {
			return editable;
		} else {
			return false;
		}
	}

	/**
	 * cellIndex is ignored; column 1 returns the effective flag from isEnabled, not the raw field.
	 */
	public Object getValueAt(int columnIndex, int cellIndex) {
		switch(columnIndex) {
		case 0: return getCaption();
		case 1: return this.isEnabled();
		default : throw Check.fail("invalid columnIndex: " + columnIndex);
		}
	}

	private Object getCaption() {
		return Services.getText(label);
	}

	public static String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0: return Services.getText(4440); // Feldname
		case 1: return Services.getText(4441); // aktiv
		default: throw Check.fail("invalid columnIndex: " + columnIndex);
		}
	}

	public static Class<?> getColumnClass(int columnIndex) {
		switch(columnIndex) {
		case 0: return String.class;
		case 1: return Boolean.class;
		default: throw Check.fail("invalid columnIndex: " + columnIndex);
		}
	}

	public static int getColumnCount() {
		return 2;
	}
}
