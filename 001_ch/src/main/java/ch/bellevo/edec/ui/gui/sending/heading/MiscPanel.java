/*
 * Shows the heading's defaults and special mentions: a default currency selection, a default
 * packaging reference number field, and a table of special mentions laid out with
 * SpecialMentionHeader.tableConfig.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.SpecialMentionHeader;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class MiscPanel extends DefaultPanel {


    public MiscPanel(HeadingPm headingPm) {
        setBorder(new TitledBorder(getText(1158)));
        // Rows are separated by 6px, and the fixed 30px third column holds the info icons.
        setLayout(new MigLayout("fillx", "[right, 160::][left, fill, grow][left, 30px!]", "[]6[]"));
        add(new Label(getText(1159)));
        add(new SelectionField(headingPm.getDefaultCurrency()), "grow, height 20!");
        add(new InfoIcon(142), "wrap");
        
        add(new Label(getText(1160)));
        add(new StringField(headingPm.getDefaultPackagingReferenceNumber()), "grow, height 20!");
        add(new InfoIcon(143), "wrap");
        
        add(new Label(getText(1131)));
        // 66 is passed to Table along with the PM's special mention list; the last row has no wrap
        // because nothing follows it.
        add(new Table(headingPm.getSpecialMentions(), 66, SpecialMentionHeader.tableConfig));
        add(new InfoIcon());
    }

    
}
