/*
 * Maps row indices between the displayed order and the model.
 */
package ch.bellevo.edec.ui.pm.model;

public interface IIndexConverter {

    public int convertRowIndexToModelIndex(int rowIndex);

    public int convertModelIndexToRowIndex(int modelIndex);

}
