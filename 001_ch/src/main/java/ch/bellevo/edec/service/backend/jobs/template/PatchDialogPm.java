/*
 * Presentation model for the patch dialog and table model of its patch list. Each row is one
 * patch: column 0 shows and edits its doIt flag as a Boolean, and column 1 shows its read-only
 * description. It also holds the OK button and a BooleanPm built on the auto-patch option, and
 * okPressed applies the patches and may store the option.
 */
package ch.bellevo.edec.service.backend.jobs.template;

import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;

import java.util.List;

import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;

public class PatchDialogPm extends AbstractTableModel implements IPm {

    private JButton OKbutton;
    private OptionInfo optionInfo;
    private BooleanPm autoPatch;
    private final List<IPatch> patches;

    public PatchDialogPm(List<IPatch> patches) {
        this.patches = patches;
        OKbutton = new JButton(Services.getText(212));

        // autoPatch is built on this optionInfo's own auto-patch node, which okPressed later
        // reads.
        optionInfo = Services.get(IConfigService.class).getOptionInfo();
        autoPatch = new BooleanPm(optionInfo.getTemplateInfo().getAutoPatch());
    }

    public JButton getOKbutton() {
        return OKbutton;
    }

    public void save() {
        Services.get(IConfigService.class).saveOptionInfo(optionInfo);
    }

    public OptionInfo getOptionInfo() {
        return optionInfo;
    }

    public BooleanPm getAutoPatch() {
        return autoPatch;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public int getRowCount() {
        return patches.size();
    }

    /**
     * Returning Boolean for column 0 lets JTable render and edit that column as a check box.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            return Boolean.class;
        }
        if (columnIndex == 1) {
            return String.class;
        }
        throw Check.fail("unexpected column", columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return Services.getText(843);
        }
        if (column == 1) {
            return Services.getText(844);
        }
        throw Check.fail("unexpected column", column);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 0;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only column 0 is editable, so any other column here is an error; the value arrives as a
        // Boolean from the check box editor.
        Check.assertTrue(columnIndex == 0, "unexpected column", columnIndex);
        IPatch patch = patches.get(rowIndex);
        patch.setDoIt((Boolean) aValue);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        IPatch patch = patches.get(rowIndex);
        switch (columnIndex) {
        case 0:
            return patch.isDoIt();
        case 1:
            return patch.getDescription();
        default:
            throw Check.fail("Unknown columnIndex", columnIndex);
        }
    }

    public void okPressed() {
        for (IPatch patch : patches) {
            patch.apply();
        }
        // The option is stored only when it ends up on; with it off nothing is saved. Since
        // OpenTemplateJob shows this dialog only while the option is off, ticking it makes later
        // template opens apply patches without asking.
        if (optionInfo.getTemplateInfo().getAutoPatch().getValue()) {
            Services.get(IConfigService.class).saveOptionInfo(optionInfo);
        }
    }

}
