/*
 * White, grey-bordered header for the options window. An HTML label lists the preferences path and
 * then the configuration path, both resolved through JobUtil, and a 48x48 settings icon sits at
 * the right.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.JobUtil;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class OptionHeadPanel extends JPanel {

    public OptionHeadPanel() {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        // The first column is at least 300 wide, followed by a push gap, the icon column and 50px
        // of trailing space; the single row is 60 high.
        setLayout(new MigLayout("", "[300::]push[]50", "[60]"));
        File config = JobUtil.getMasterDataPath(DataType.Configuration, true);
        File localConfig = JobUtil.getMasterDataPath(DataType.Preferences, true);
        add(new Label("<html>" + Services.getText(4401) + "<ul><li>" + localConfig + "</li><li>"
                + config + "</li></ul></html>"));

        IconDisplay iconDisplay = new IconDisplay("icon/Settings-48x48.png", 0);
        // Made non-opaque so the panel's white background shows behind the icon.
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 48!, height 48!");
    }

}
