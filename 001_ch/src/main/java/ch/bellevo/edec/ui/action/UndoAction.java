/*
 * Defines an undo action on the plain ActionBase, with a localized label and small and large
 * icons.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.action.ActionBase;

import java.awt.event.ActionEvent;

public class UndoAction extends ActionBase {

    public UndoAction() {
        super(getText(302), getIcon("icon/Undo-small.png"), getIcon("icon/Undo-big.png"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

}
