/*
 * Opens one URL, fixed at construction together with the label and icon, via
 * DocumentUtil.openBrowser each time the action fires.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.util.DocumentUtil;

import java.awt.event.ActionEvent;

public class OpenWebbrowserAction extends ActionBase {

    /**
     * Target handed to openBrowser; set once in the constructor and final afterwards.
     */
    private final String url;
    
    public OpenWebbrowserAction(String name, String url, String icon) {
        super(name, icon);
        this.url = url;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        DocumentUtil.openBrowser(url);
    }
}
