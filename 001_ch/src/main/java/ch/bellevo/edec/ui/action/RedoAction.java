/*
 * Supplies ActionBase with a looked-up text and small and big icons for a redo entry.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.action.ActionBase;

import java.awt.event.ActionEvent;

public class RedoAction extends ActionBase {

    public RedoAction() {
        super(getText(303), getIcon("icon/Redo-small.png"), getIcon("icon/Redo-big.png"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
