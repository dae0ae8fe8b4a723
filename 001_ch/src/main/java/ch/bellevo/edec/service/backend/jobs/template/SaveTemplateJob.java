/*
 * Writes a sending to a file as a template. The constructor makes a cleaned copy, with extra
 * cleaning when saveSendingAsTemplate is true, so the original is left untouched. execute writes
 * that copy as XML, and done refreshes the template list and clears the original's pending
 * changes.
 */
package ch.bellevo.edec.service.backend.jobs.template;

import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.Check;

import java.io.File;

public class SaveTemplateJob extends BackendJobBase {

    private final File file;
    private final Sending copy;
    private final Sending original;

    public SaveTemplateJob(File file, Sending sending, boolean saveSendingAsTemplate ) {
        super(IConfigService.Module.moduleExport);
        this.file = file;
        this.original = sending;
        // Copying and cleaning happen here in the constructor, so the file holds the sending's
        // state at the time the job is created.
        this.copy = (Sending) sending.getCopy(null);
        copy.cleanForSaveTemplate();
        if (saveSendingAsTemplate) {
            copy.cleanForSavingSendingAsTempate();
        }
    }

    @Override
    public void done() {
        Services.get(IGuiService.class).refreshTemplateModel();
        original.clearPendingChanges();
    }

    @Override
    public String getMessage() {
        return Services.getText(850) + " " + file.getName();
    }

    @Override
    public void execute() throws Exception {
        try {
            XMLWriter xmlWriter = new XMLWriter();
            xmlWriter.write(file, copy, false);
        } catch ( Exception ex ) {
            Check.fail( ex );
        }
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(851) + " " + file);
    }

    @Override
    public boolean locksActions() {
        return true;
    }

}
