/*
 * Holds one declaration's date, its document number and version, and the items from an
 * EvvDocWrapper that pass the VOC check; RefundPm renders these as report rows.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RefundSendingHandle {

    private Date date;
    private String customsDeclarationNumber;
    private List<RefundItemHandle> items = new ArrayList<>();

    /**
     * The date must not be null. Items failing hasVOC are dropped, so a sending can end up with no
     * items.
     */
    public RefundSendingHandle(EvvDocWrapper evvDocWrapper, Date date) throws Exception {
        Check.assertNotNull(date);
        this.date = date;
        this.customsDeclarationNumber = evvDocWrapper.getDocumentNumberAndVersion();
        for (EvvItemWrapper item : evvDocWrapper.getItems()) {
            RefundItemHandle refundItem = new RefundItemHandle(this, item);
            if(refundItem.hasVOC(refundItem)) {
                items.add(refundItem);
            }
        }
    }

    public Date getDate() {
        return date;
    }

    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    public List<RefundItemHandle> getItems() {
        return items;
    }
    
    /**
     * True if any item is included, which is the same filter RefundPm uses when choosing rows to
     * print.
     */
    public boolean hasActiveItems() {
        for (RefundItemHandle item : getItems()) {
            if (item.getIncluded()) {
                return true;
            }
        }
        return false;
    }

}
