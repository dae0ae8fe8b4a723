/*
 * Holds one detail editor, created once by reflection from guiType's public no-argument
 * constructor. Each time the table selection moves to another entry, it rebinds that editor to a
 * fresh presentation model. On a selection change it first commits the active editor, then
 * disposes the previous model and builds a new one through pmType's constructor that takes the
 * entry. It then passes the new model to the editor's public setModel method. Any reflection
 * failure goes to Check.fail.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.BorderLayout;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public class DetailPanelContainer<E extends ListEntry> extends DefaultPanel
        implements TablePm.ISelectionListener<E> {

    private final Class<? extends IMasterdataPm> pmType;
    private final Class<? extends JComponent> guiType;
    private IMasterdataPm currentPm;
    private JComponent gui;

    public DetailPanelContainer(Class<? extends IMasterdataPm> pmType,
            Class<? extends JComponent> guiType) {
        this.pmType = pmType;
        this.guiType = guiType;
        setLayout(new BorderLayout());

        try {
            gui = guiType.getConstructor().newInstance();
        }
        catch (Exception e) {
            Check.fail(e);
        }
        add(gui);
    }

    @Override
    public void selectionChanged(E current, boolean isEmptyLine, boolean sameItem) {
        // Reselecting the same row keeps the existing model and commits nothing.
        if (sameItem) {
            return;
        }
        // Commits the active editor before the old model is disposed and replaced.
        Services.get(IGuiService.class).commitCurrentEditor();
        changeContent(current);
    }

    private void changeContent(E current) {
        try {
            if (currentPm != null) {
                ReflectionUtil.recursiveDispose(currentPm);
            }
            // getConstructor matches the exact runtime class of the entry, so for Address entries
            // AddressDetailPm must declare a public AddressDetailPm(Address) constructor.
            currentPm = pmType.getConstructor(current.getClass()).newInstance(current);
            // The editor must declare a public setModel whose parameter type is exactly pmType, as
            // in AddressDetailGui.setModel(AddressDetailPm).
            Method setModel = guiType.getMethod("setModel", pmType);
            setModel.invoke(gui, currentPm);
        }
        catch (Exception e) {
            Check.fail(e);
        }
    }

    /**
     * Disposes only the current model; the editor component itself is left alone.
     */
    public void dispose() {
        if (currentPm != null) {
            ReflectionUtil.recursiveDispose(currentPm);
        }
    }

    public void saveChanges() {
        currentPm.saveChanges();
    }

}
