/*
 * Wraps the heading editor in a borderless, transparent scroll pane that scrolls only vertically
 * and shows a LeftPanel and a RightPanel side by side, both bound to the same HeadingPm.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Panel for heading edit. 
 */
public class HeadingPanel extends JScrollPane {

    public HeadingPanel(HeadingPm headingPm) {
        super(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        setOpaque(false);
        setBorder(null);
        JPanel result = new JPanel();
        result.setOpaque(false);
        setViewportView(result);
        // The two columns take 30% and 40% of the width with a 10px gap; the single row is
        // top-aligned and grows.
        result.setLayout(new MigLayout("fill", "[30%]10[40%]", "[top,grow]"));
        result.add(new LeftPanel(headingPm), "grow");
        result.add(new RightPanel(headingPm), "grow");
        getViewport().setOpaque(false);
    }


}
