/*
 * Imitates a mail item: setters and the live attachment list collect the mail; send writes it and
 * attachment copies into a new directory under the folder, wrapping I/O failures.
 */
package com.moyosoft.connector.ms.outlook.mail;

import com.moyosoft.connector.com.ComponentObjectModelException;
import com.moyosoft.connector.ms.outlook.folder.OutlookFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Outlook COM bridge: {@link #send()} writes the mail into its folder as
 * {@code mail-<time>/mail.txt} (To, Subject, a blank line, the body) with a copy of each attachment.
 */
public class OutlookMail {

    private final OutlookFolder folder;
    private final List<File> attachments = new ArrayList<>();
    private String subject = "";
    private String body = "";
    private String to = "";

    public OutlookMail(OutlookFolder folder) {
        this.folder = folder;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<File> getAttachments() {
        return attachments;
    }

    public void send() {
        try {
            File dir = Files.createTempDirectory(folder.getDirectory().toPath(), "mail-").toFile();
            String text = "To: " + to + "\nSubject: " + subject + "\n\n" + body + "\n";
            Files.write(new File(dir, "mail.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
            for (File attachment : attachments) {
                Files.copy(attachment.toPath(), new File(dir, attachment.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new ComponentObjectModelException("could not write the mail", e);
        }
    }
}
