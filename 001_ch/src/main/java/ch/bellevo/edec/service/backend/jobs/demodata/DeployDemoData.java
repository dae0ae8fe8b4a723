/*
 * Seeds empty template and master-data folders with files bundled beside this class, as a
 * background job that does not lock user actions. execute fills the templates first, then the
 * master data. Each folder is filled only when listing it yields null or no entries, so files
 * already there are never overwritten. done refreshes the GUI template model only when templates
 * were actually copied.
 */
package ch.bellevo.edec.service.backend.jobs.demodata;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class DeployDemoData extends BackendJobBase {

    public DeployDemoData() {
        super(IConfigService.Module.moduleExport);
    }

    /**
     * Set in execute and read in done; volatile makes the write visible if the two run on
     * different threads.
     */
    private volatile boolean templatesAdded = false;

    @Override
    public void done() {
        if (this.templatesAdded) {
            Services.get(IGuiService.class).refreshTemplateModel();
        }
    }

    @Override
    public void execute() throws Exception {
        copyTemplates();
        copyMasterdata();
    }

    private void copyMasterdata() throws IOException {
        File dir = getConfigService().getMasterDataDir(false);
        // Same condition as in copyTemplates, written inverted: a non-empty listing returns early.
        if (dir.list() != null && dir.list().length != 0) {
            return;
        }
        copy("GoodsItems.xml", dir);
        copy("Currencies.xml", dir);
    }

    private void copyTemplates() throws IOException {
        File dir = getConfigService().getTemplateDir(false);
        if (dir.list() == null || dir.list().length == 0) {
            copy("Absendervorlage.xml", dir);
            copy("Mustervorlage ohne Warendaten.xml", dir);
            copy("Mustervorlage mit Warendaten.xml", dir);
            this.templatesAdded = true;
        }
    }

    private void copy(String fileName, File templateDir) throws IOException {
        // The resource path is relative to this class's package, e.g. data/Currencies.xml beside
        // DeployDemoData.
        FileUtil.copy(getClass().getResourceAsStream("data/" + fileName), new File(templateDir, fileName));
    }

    private IConfigService getConfigService() {
        return Services.get(IConfigService.class);
    }

    @Override
    public String getMessage() {
        return Services.getText(810);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(811));
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
