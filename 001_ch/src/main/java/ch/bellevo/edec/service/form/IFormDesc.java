/*
 * Describes a printable form: its id and names, selectable front-page variants, an optional back
 * page, and how it becomes page print jobs. Jobs can be made plainly, with per-page printer
 * correction, or for duplex output.
 */
package ch.bellevo.edec.service.form;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import java.util.List;

/**
 * Collects a form with all its pages.
 */
public interface IFormDesc {

    String getId();

    String getName();

    String getName(Sending sending);

    /** Liefert die Vorderseiten */
    List<IFormPageDesc> getFrontPages();

    /** Liefert die ausgewählte Vorderseite */
    IFormPageDesc getFrontPage(Sending sending);

    /**
     * May be null when the form has no back page; FormService checks for that.
     */
    IFormPageDesc getBackPage();

    List<IPagePrintJob> printPage(Sending sending, IFormPageDesc desc, IRenderContext.Mode mode);

    /** Drucken mit eigener Drucker-Auswahl und Korrektur */
    List<IPagePrintJob> printPage(Sending sending, PagePrintInfo pageInfo, IRenderContext.Mode mode);

    /** Beidseitige Ausgabe (Duplex) */
    List<IPagePrintJob> printDuplex(Sending sending, PagePrintInfo frontPageInfo, PagePrintInfo backPageInfo, IRenderContext.Mode mode);

    String getDuplexName();

    int getDefaultNumber();

    ItemList getGoodsItems(Sending sending);

    /**
     * The number of printed units for the given copies; FormBase computes copies times the
     * selected page's page count.
     */
    int getNumbetOfUnits(int numberOfCopies, Sending sending, ItemList goodsItems);

}
