/*
 * Exports one stored bordereau into a subfolder of the target folder named after its bordereau
 * number string. The subfolder receives the XML data, the validation protocol as a text file, and
 * a PDF rendered from the XML. done is empty because the export changes no index.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

public class ExportBordereauJob extends BackendJobBase {

    private static final String BORDEREAU = "Bordereau";

    private final BordereauEntry indexEntry;
    private final File targetFolder;

    public ExportBordereauJob(BordereauEntry indexEntry, File targetFolder) {
        super(IConfigService.Module.moduleImport);
        Check.assertNotNull(indexEntry);
        Check.assertNotNull(targetFolder);
        this.indexEntry = indexEntry;
        this.targetFolder = targetFolder;
    }

    @Override
    public void done() {
    }

    @Override
    public void execute() throws Exception {
        BordereauInfo bordereau = readBordereauInfo(indexEntry);
        // With number string "123" and target folder /out, the files go to /out/123.
        File target = new File(targetFolder, bordereau.getBordereauNumberStr());
        // mkdirs also creates missing parent folders; its boolean result is not used, so a folder
        // that cannot be created shows up as an error from the copy.
        target.mkdirs();
        // Produces Bordereau.xml; the next step writes "Bordereau Signature Check.txt" beside it.
        FileUtil.copy(bordereau.getData().asInputStream(), new File(target, BORDEREAU + ".xml"));
        FileUtil.copy(bordereau.getValidationProtocol().asInputStream(), new File(target, "Bordereau Signature Check.txt"));
        // getData().asInputStream() is called again for the PDF instead of reusing the stream
        // given to the copy above.
        PdfWriter.createBordereau(
                bordereau.getData().asInputStream(),
                new FileOutputStream(new File(target, BORDEREAU + ".pdf")));
    }

    @Override
    public String getMessage() {
        return Services.getText(1441);
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(644));
    }

}
