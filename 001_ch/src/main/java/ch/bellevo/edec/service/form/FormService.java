/*
 * Builds the fixed set of form descriptions twice, as separate instances, once in screen order and
 * once in print order. Both lists hold the same nine form types. At construction only the screen
 * list is checked, requiring page ids to be unique across all front and back pages of every form.
 * The getters return the internal lists directly.
 */
package ch.bellevo.edec.service.form;

import ch.bellevo.edec.service.form.forms.bg.BG;
import ch.bellevo.edec.service.form.forms.bill.BillDesc;
import ch.bellevo.edec.service.form.forms.cmr.Cmr;
import ch.bellevo.edec.service.form.forms.deliverynote.DeliveryNoteDesc;
import ch.bellevo.edec.service.form.forms.emergency.Emergency;
import ch.bellevo.edec.service.form.forms.eur1.Eur1;
import ch.bellevo.edec.service.form.forms.list.ItemListForm;
import ch.bellevo.edec.service.form.forms.spedi.Spedi;
import ch.bellevo.edec.service.form.forms.uz.UZ;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An implementation for <code>IFormService</code>.
 */
public class FormService implements IFormService {

    ArrayList<IFormDesc> screenOrder = new ArrayList<IFormDesc>();
    ArrayList<IFormDesc> printOrder = new ArrayList<IFormDesc>();

    public FormService() {
        screenOrder.add(new Spedi());
        screenOrder.add(new Eur1());
        screenOrder.add(new BillDesc());          //: Rechnung
        screenOrder.add(new DeliveryNoteDesc());
        screenOrder.add(new UZ());
        screenOrder.add(new BG());
        screenOrder.add(new Cmr());
        screenOrder.add(new ItemListForm());      //: Warenliste
        screenOrder.add(new Emergency());
        // A page-id collision throws here, so the service cannot be constructed with duplicate
        // ids.
        checkForms(screenOrder);

        printOrder.add(new Eur1());
        printOrder.add(new UZ());

        printOrder.add(new BG());
        printOrder.add(new BillDesc());         //: Rechnung
        printOrder.add(new DeliveryNoteDesc());
        printOrder.add(new Spedi());
        printOrder.add(new Cmr());
        printOrder.add(new ItemListForm());     //: Warenliste
        printOrder.add(new Emergency());
    }

    private void checkForms(ArrayList<IFormDesc> forms) {
        Set<String> pageIds = new HashSet<String>();
        for (IFormDesc form : forms) {
            // Copies the front pages so that adding the back page does not change the form's own
            // list.
            List<IFormPageDesc> pages = new ArrayList<IFormPageDesc>(form.getFrontPages());
            IFormPageDesc backPage = form.getBackPage();
            if (backPage != null) {
                pages.add(backPage);
            }
            checkPages(pageIds, pages);
        }
    }

    private void checkPages(Set<String> pageIds, List<IFormPageDesc> pages) {
        for (IFormPageDesc page : pages) {
            // The id set is shared across all forms, so two different forms may not reuse a page
            // id either. Set.add returns false on a duplicate, which trips the assertion.
            Check.assertTrue(pageIds.add(page.getId()), "pageId collision: " + page.getId());
        }

    }

    @Override
    public List<IFormDesc> getFormsInPrintOrder() {
        return printOrder;
    }

    @Override
    public List<IFormDesc> getForms() {
        return screenOrder;
    }

}
