/*
 * A row filter for a JXTable that keeps a row when its pattern is found anywhere in any testable
 * column.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.PatternFilter;

public class AllColumnFilter extends PatternFilter {

    private int numberOfCols;
    
    public AllColumnFilter(JXTable table) {
        // The pattern starts as null, so test rejects every row until a pattern is set.
        super(null, 0, 1);
        // The column count is taken once here; columns added to the table later are never tested.
        numberOfCols = table.getColumnModel().getColumnCount();
    }

    @Override
    public boolean test(int row) {
        if(pattern == null){
            return false;
        }
        for(int colIndex=0; colIndex < numberOfCols; colIndex++){
            if(adapter.isTestable(colIndex)){
                String text = getInputString(row, colIndex);
                if(pattern.matcher(text).find()){
                    return true;
                }
            }
        }
        return false;
    }

}
