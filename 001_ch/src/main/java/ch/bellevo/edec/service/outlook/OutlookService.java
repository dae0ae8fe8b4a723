/*
 * Sends a carrier mail through the local Outlook application using the Moyosoft COM connector.
 * Before each send it makes sure, on Windows, that the connector's native DLLs are unpacked into a
 * temp folder and that the folder is on the library path. It then builds a mail in the default
 * outbox, writes each attachment to a temp file, attaches the file and sends the mail. Failures
 * are logged and reported and give a false result. The dllReady flag keeps the DLL setup from
 * repeating once it has succeeded on this instance.
 */
package ch.bellevo.edec.service.outlook;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SystemUtil;

import com.moyosoft.connector.com.ComponentObjectModelException;
import com.moyosoft.connector.ms.outlook.Outlook;
import com.moyosoft.connector.ms.outlook.folder.FolderType;
import com.moyosoft.connector.ms.outlook.folder.OutlookFolder;
import com.moyosoft.connector.ms.outlook.mail.OutlookMail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;

public class OutlookService implements IOutlookService {

    /**
     * Set only at the very end of a successful DLL setup, so a setup that threw part way is tried
     * again on the next send.
     */
    private boolean dllReady = false;

    @Override
    public boolean send(CarrierMail mailInfo, ListNode<AttachmentEntry> attachments, Object attachmentContext) {
        try {

            // Runs before the Outlook object is created, so the extracted DLL folder is already on
            // the library path by then.
            this.provideMoyosoftDll();
            final Outlook outlookApplication = new Outlook();

            final OutlookFolder outbox = outlookApplication.getDefaultFolder(FolderType.OUTBOX);
            final OutlookMail mail = new OutlookMail(outbox);

            mail.setSubject(mailInfo.getSubject());
            mail.setBody(mailInfo.getContenct());
            // Recipients are joined with semicolons; for example, [a@x, b@y] becomes "a@x;b@y".
            mail.setTo(this.createToAddress(mailInfo));

            final File tempDir = Services.get(IConfigService.class).getTempDir();
            for (final AttachmentEntry attachment : attachments) {
                final IAttachmentBody body = attachment.getAttachmentHandle().getBody();
                final File tempFile = new File(tempDir, body.getFileName());
                // The file is only removed at JVM exit, so it still exists while Outlook attaches
                // and sends it.
                tempFile.deleteOnExit();
                // The attachment context is passed through to getData, which produces the bytes
                // copied into the temp file.
                FileUtil.copy(new ByteArrayInputStream(body.getData(attachmentContext)), tempFile);
                mail.getAttachments().add(tempFile);
            }

            mail.send();
            outlookApplication.dispose();
            // Only a send that completed returns true; every exception path falls through to
            // return false.
            return true;
        } catch (final ComponentObjectModelException ex) {
            // COM failures are both shown to the user with text 600 and sent silently as a bug
            // mail; any other exception is only logged and reported.
            Services.get(ILoggingService.class).logAndReport(Services.getText(600), ex.getMessage());
            Services.get(ILoggingService.class).logSilentWithBugMail(ex, ex.getMessage());
        } catch (final Exception ex) {
            Services.get(ILoggingService.class).logAndReport(ex, Services.getText(600));
        }
        return false;
    }

    /**
     * Builds the recipient string; an empty address list yields an empty string.
     */
    private String createToAddress(CarrierMail mailInfo) {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < mailInfo.getToAddresses().size(); i++) {
            if (i != 0) {
                result.append(";");
            }
            result.append(mailInfo.getToAddresses().get(i));
        }
        return result.toString();
    }

    private void provideMoyosoftDll() throws Exception {
        // Setup is skipped on non-Windows hosts and after it has once succeeded.
        if (this.dllReady || !SystemUtil.isOsWindows()) {
            return;
        }

        final File folder = new File(Services.get(IConfigService.class).getTempDir(), "ExpoVit_DLL");
        folder.mkdirs();

        final String x32Dll = "moyocore.dll";
        final String x64Dll = "moyocore_x64.dll";

        final File x32Path = new File(folder, x32Dll);
        final File x64Path = new File(folder, x64Dll);

        // DLLs already in the folder are reused as they are and not overwritten.
        if (!x32Path.exists()) {
            FileUtil.copy(this.getClass().getResourceAsStream(x32Dll), x32Path);
        }

        if (!x64Path.exists()) {
            FileUtil.copy(this.getClass().getResourceAsStream(x64Dll), x64Path);
        }

        // Appended with ";", the Windows path separator, which matches the Windows-only guard
        // above.
        System.setProperty("java.library.path", System.getProperty("java.library.path") + ";" + folder);

        // reset the cached library paths so the updated java.library.path is read again
        final Field fieldSysPath = ClassLoader.class.getDeclaredField("sys_paths");
        // If the field cannot be found or made accessible, the exception reaches send's catch,
        // send returns false and dllReady stays false.
        fieldSysPath.setAccessible(true);
        fieldSysPath.set(null, null);

        this.dllReady = true;
    }

}
