/*
 * Popup-menu action that opens a sending's directory through DocumentUtil.openDirectory. The
 * directory is resolved once in the constructor via SendingUtil.getSendingDir and shown as the
 * tooltip. A click opens that stored path rather than resolving it again.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.awt.event.ActionEvent;
import java.io.File;

public class OpenFileManagerAction extends ActionBase {

    private File path;

    public OpenFileManagerAction(IndexEntry indexEntry) {
        super(Services.getText(1523), "icon/Folder-small.png", "icon/Folder-big.png");

        path = SendingUtil.getSendingDir(indexEntry.getSendingId(), false);
        setTooltip(path.toString());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DocumentUtil.openDirectory(path);
    }
}
