/*
 * Builds one radio button per value of a master-data domain, in the order the data yields them,
 * and ties the buttons to a SelectionPm by position: button i stands for model element i. A
 * ButtonGroup keeps at most one button selected. Clicks set the model's selection. setModel
 * mirrors the model's selection, enabled flag and error info onto the buttons.
 */
package ch.bellevo.edec.ui.gui.control.combo;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.SelectionPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class SelectionRadioGroup {


    private List <JRadioButton> buttons = new ArrayList<JRadioButton>();
    private SelectionPm model;
    private ButtonGroup group;

    private IDomainData data;

    public SelectionRadioGroup(Domain domain) {
        data = Services.get(IMasterDataEZVService.class).getDomainData(domain, false);
        group = new ButtonGroup();
        for (DomainValue current : data) {
            JRadioButton button = new JRadioButton(current.getDesc());
            // Every button carries the error color from the start, and setErrorState switches
            // opacity to show or hide it.
            button.setBackground(Design.ERROR_COLOR);
            button.setOpaque(true);
            buttons.add(button);
            group.add(button);
            registerListener(button);
        }
    }

    private void registerListener(final JRadioButton button) {
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Maps the button's position to the model element at that index, which assumes the
                // model's elements follow the domain data's order; model must be set before any
                // click.
                int i = buttons.indexOf(button);
                Object selected = model.getElementAt(i);
                model.setSelectedItem(selected);
            }
        });
    }

    public void setModel(SelectionPm model){
        this.model = model;
        setErrorState(model.getErrorInfo());
        addErrorListener();
        addEnableListener();
        // An uninitialized model leaves every button unselected.
        if (!model.isInitialized()) {
            group.clearSelection();
            return;
        }
        // Otherwise the selected item must be one of the model's elements, because getIndexOf
        // would return -1 and buttons.get would throw.
        int index = model.getIndexOf(model.getSelectedItem());
        buttons.get(index).setSelected(true);
    }


    public JRadioButton getRadioButton(int index) {
        return buttons.get(index);
    }

    private void addEnableListener() {
        setEnable(model.isEnabled());
        model.add(new IPmListener() {
            @Override
            public void enabled(boolean value) {
                setEnable(value);
            }
            @Override
            public void editable(boolean editable, String reason) {
            }
        });
    }

    private void setEnable(boolean value) {
        for (JRadioButton current : buttons) {
            current.setEnabled(value);
        }
    }

    private void addErrorListener() {
        model.addErrorListener(new IErrorListener() {
            @Override
            public void change(ErrorInfo errorInfo) {
                setErrorState(errorInfo);
            }
        });
    }

    private void setErrorState(ErrorInfo info) {
        for (JRadioButton button : buttons) {
            setErrorState(button, info);
        }
    }

    // the error background only shows while the button is opaque
    private void setErrorState(JRadioButton button, ErrorInfo info) {
        button.setToolTipText(info.getMesage());
        button.setOpaque(info.hasError());
        button.repaint();
    }


}
