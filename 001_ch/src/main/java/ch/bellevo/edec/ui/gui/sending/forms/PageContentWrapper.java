package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.forms.PagePm;

import java.awt.FlowLayout;

/**
 * Holds a PageContentPanel in the page's scroll pane. The page keeps its fixed size, centered at
 * the top, instead of being stretched over a larger viewport.
 */
public class PageContentWrapper extends DefaultPanel {

    public PageContentWrapper(PagePm pagePm, FormUiHandle formUiHandle) {
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        add(new PageContentPanel(pagePm, formUiHandle));
    }

}
