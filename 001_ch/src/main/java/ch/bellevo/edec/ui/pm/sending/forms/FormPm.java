/*
 * Shows one form as a list of page models. There is one PagePm per front page in order, followed
 * by the back page when the form has one, and each is owned through a Disposables. The front pages
 * are the variants the user picks from. variantChanged records the choice on the sending's forms,
 * and getSelectedVariant reads it back.
 */
package ch.bellevo.edec.ui.pm.sending.forms;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.util.ArrayList;
import java.util.List;

public class FormPm implements IDisposable {
    private IFormDesc formDesc;
    private List<PagePm> pages = new ArrayList<PagePm>();
    private final Sending sending;
    private List<IFormPageDesc> frontPages;
    private Disposables disposables = new Disposables();

    public FormPm(IFormDesc formDesc, Sending sending) {
        this.formDesc = formDesc;
        this.sending = sending;
        frontPages = formDesc.getFrontPages();
        for (IFormPageDesc variant : frontPages) {
            PagePm pagePm = new PagePm(variant, sending, formDesc);
            addPage(pagePm);
        }
        // The back page, if there is one, comes after all the front pages, so it has index
        // frontPages.size() in getFormSides.
        if (formDesc.getBackPage() != null) {
            addPage(new PagePm(formDesc.getBackPage(), sending, formDesc));
        }
    }

    private void addPage(PagePm pagePm) {
        pages.add(pagePm);
        disposables.add(pagePm);
    }

    public List<PagePm> getFormSides() {
        return pages;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public void variantChanged(int selectedIndex) {
        // a single front page has no variants to choose from
        if (frontPages.size() == 1) {
            return;
        }
        // the selected index may point past the front pages
        if (selectedIndex >= frontPages.size()) {
            return;
        }
        sending.getForms().setVariantId(formDesc, frontPages.get(selectedIndex));
    }

    public int getSelectedVariant() {
        return sending.getForms().getSelectedVariantIndex(formDesc, frontPages);
    }

    public Disposables getDisposables() {
        return disposables;
    }
}
