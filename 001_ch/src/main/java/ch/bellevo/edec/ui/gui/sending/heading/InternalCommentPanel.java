/*
 * Shows the heading's internal comment as a scrollable text area under a titled border, using the
 * same three-column grid as DeliveryHeadPanel.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class InternalCommentPanel extends DefaultPanel {
    
    public InternalCommentPanel(HeadingPm headingPm) {
        // The single row is fixed at 67 pixels high.
        setLayout(new MigLayout("fillx", "0[right, 75::][left, fill, grow]0[42]0", "[67!]"));
        setBorder(new TitledBorder(Services.getText(1165)));
        setOpaque(false);
        // An empty label fills the label column, so the text area falls in the middle column and
        // the info icon in the third.
        add (new Label());
        StringArea stringArea = new StringArea(headingPm.getInternalComment(), 20);
        stringArea.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        add (stringArea);
        add (new InfoIcon());
    }
}
