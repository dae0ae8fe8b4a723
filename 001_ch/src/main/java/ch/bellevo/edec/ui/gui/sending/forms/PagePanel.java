/*
 * Frames one page: its content sits in a scroll pane, with a navigation row below of back button,
 * page number and forward button. The row holds no paging logic of its own. The button models and
 * the number's document all come from PagePm, so the pm owns the paging state and both buttons'
 * enabled state.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.sending.forms.PagePm;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class PagePanel extends DefaultPanel {

    private final PagePm pagePm;
    private JButton backButton;
    private JTextField pageNumber;
    private JButton forwardButton;

    public PagePanel(PagePm pagePm, FormUiHandle formUiHandle) {
        this.pagePm = pagePm;
        setLayout(new BorderLayout());
        add(createPageContent(formUiHandle));
        add(createNavigation(), BorderLayout.SOUTH);
    }

    private Component createNavigation() {
        JPanel result = new JPanel();
        // The "fill" layout has one centred column. "split 3" puts all three controls in a single
        // cell. The "!" fixes the sizes: 24x22 for the buttons and 40x22 for the number.
        result.setLayout(new MigLayout("fill", "[center]", ""));
        result.add(backButton = new JButton(IconLoader.getIcon("icon/arrow-left-small.png")), "width 24!, height 22!, split 3");
        backButton.setModel(pagePm.getBackButtonModel());
        result.add(pageNumber = new JTextField(), "height 22!, width 40!");
        // The number is display only; its text changes through the pm's document.
        pageNumber.setEditable(false);
        pageNumber.setDocument(pagePm.getPageNumberModel());
        result.add(forwardButton = new JButton(IconLoader.getIcon("icon/arrow-right-small.png")), "width 24!, height 22!");
        forwardButton.setModel(pagePm.getForwardButtonModel());
        return result;
    }

    private Component createPageContent(FormUiHandle formUiHandle) {
        JScrollPane result = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // With no border, the page content sits flush inside the panel.
        result.setBorder(null);
        result.setViewportView(new PageContentWrapper(pagePm, formUiHandle));
        return result;
    }
}
