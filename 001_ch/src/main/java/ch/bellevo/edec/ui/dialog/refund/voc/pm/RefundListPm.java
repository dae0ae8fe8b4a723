/*
 * Table model in which each row is one RefundItemHandle. The declaration order of the Cols enum
 * fixes the column indices, header texts and classes. add() flattens the published sending handles
 * into item rows and keeps the sending handles in a parallel list; clear() empties both lists, and
 * each change fires a full data-changed event. Only the included column is editable, and its edits
 * are written straight into the item handle.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.pm.model.IPm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RefundListPm extends AbstractTableModel implements IPm {

    /**
     * Each constant supplies a header text, the column class JTable uses to pick a renderer, and a
     * value getter; an editable column also overrides isEditable and setValue.
     */
    private static enum Cols {
        date(Services.getText(2610), Date.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getDate();
            }
        },
        customsDeclarationNumber(Services.getText(2611), String.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getCustomsDeclarationNumber();
            }
        },
        grossWeight(Services.getText(2612), Double.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getGrossWeight();
            }
        },
        description(Services.getText(2613), String.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getDescription();
            }
        },
        netWeight(Services.getText(2614), Double.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getNetWeight();
            }
        },
        /**
         * Shows the DomainValue's description rather than the object itself, which is why the
         * declared class is String.
         */
        refundType(Services.getText(2618), String.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getRefundType().getDesc();
            }
        },
        voc(Services.getText(2615), Double.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getVoc();
            }
        },
        commodityCode(Services.getText(2616), String.class) {

            @Override
            public Object getValue(RefundItemHandle data) {
                return data.getCommodityCode();
            }
        },
        /**
         * Declared as Boolean so that JTable displays and edits it with its default checkbox
         * renderer and editor.
         */
        included(Services.getText(2617), Boolean.class) {

            @Override
            public Boolean getValue(RefundItemHandle data) {
                return data.getIncluded();
            }

            @Override
            public boolean isEditable() {
                return true;
            }

            @Override
            public void setValue(RefundItemHandle data, Object value) {
                // The checkbox editor returns a Boolean, so the cast holds for values that come
                // from the table.
                data.setIncluded((Boolean) value);
            }
        };

        private String name;
        private Class<?> type;

        Cols(String name, Class<?> type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public Class<?> getType() {
            return type;
        }

        public abstract Object getValue(RefundItemHandle data);

        public boolean isEditable() {
            return false;
        }

        public void setValue(RefundItemHandle data, Object value) {
            // ignore for non editable cols
        }
    }

    /**
     * Cached once; index i is the constant with ordinal i, so reordering the enum reorders the
     * table columns.
     */
    private static final Cols[] cols = Cols.values();

    private List<RefundItemHandle> itemHandles = new ArrayList<RefundItemHandle>();
    /**
     * Kept beside the row list so callers can reach the sending-level handles; it is filled and
     * cleared together with itemHandles.
     */
    private List<RefundSendingHandle> sendingHandles = new ArrayList<RefundSendingHandle>();

    @Override
    public int getColumnCount() {
        return cols.length;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return cols[columnIndex].getType();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cols[columnIndex].getName();
    }

    public Object getValueAt(int columnIndex) {
        return cols[columnIndex].getName();
    }

    @Override
    public int getRowCount() {
        return itemHandles.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // rowIndex is a model index; JTable converts view rows before calling this when its sorter
        // is active.
        return cols[columnIndex].getValue(itemHandles.get(rowIndex));
    }

    public void clear() {
        itemHandles.clear();
        sendingHandles.clear();
        fireTableDataChanged();
    }

    /**
     * Returns the live list, so callers see later additions and clears without any copying.
     */
    public List<RefundItemHandle> getList() {
        return itemHandles;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return cols[columnIndex].isEditable();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Table edits reach this only for cells reported as editable, and the setValue of every
        // other column does nothing.
        cols[columnIndex].setValue(itemHandles.get(rowIndex), aValue);
    }

    /**
     * Appends in order: two sending handles with 3 and 2 items add 5 rows, followed by one
     * data-changed event for the whole batch.
     */
    public void add(List<RefundSendingHandle> handles) {
        for (final RefundSendingHandle sendingHandle : handles) {
            sendingHandles.add(sendingHandle);
            for (final RefundItemHandle itemHandle : sendingHandle.getItems()) {
                itemHandles.add(itemHandle);
            }
        }
        fireTableDataChanged();
    }

    public List<RefundSendingHandle> getSendingHandles() {
        return sendingHandles;
    }
}
