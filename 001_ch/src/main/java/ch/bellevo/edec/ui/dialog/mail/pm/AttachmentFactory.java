/*
 * Builds mail attachment entries for a sending and appends them to a list the caller supplies.
 * Each add method creates an AttachmentEntry through NodeFactory, gives its handle a body (a form,
 * in-memory XML bytes, a file on disk or an EVV document) and appends it. Attachment names pass
 * through getFullFileName, which adds the declaration number in front of the name only when the
 * factory was built with the prefix flag. Some additions are conditional: addEdec needs a passing
 * validation, and addAl and addEvv need the sending state to report the document.
 * addAdditionalDocuments adds the remaining files of the sending directory.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.CustomerDeclarationNumberWithVersion;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.aza.AzaTranslator;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.EvvAttachment;
import ch.bellevo.edec.ui.dialog.mail.model.FileSystemAttachment;
import ch.bellevo.edec.ui.dialog.mail.model.FormAttachment;
import ch.bellevo.edec.ui.dialog.mail.model.JaxbAttachment;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class AttachmentFactory {

	public static final String EDEC_FILE = "e-dec_xml.txt";
	/**
	 * Also skipped by addAdditionalDocuments, so a sending.xml lying in the sending directory is
	 * not attached a second time.
	 */
	public static final String SENDING_FILE = "sending.xml";

	/**
	 * Set once per factory; when false, every generated name is used exactly as passed in.
	 */
	private final boolean addPrefixToFilename;

	public AttachmentFactory(boolean addPrefixToFilename) {
		this.addPrefixToFilename = addPrefixToFilename;
	}

	/**
	 * Walks all forms from IFormService in the service's order and attaches only those selected on
	 * the sending, so the attachment order follows the service list, not the selection order.
	 */
	public void addForms(Sending sending, ListNode<AttachmentEntry> result) {
		for (IFormDesc form : getForms()) {
			if (!sending.getForms().isSelected(form)) {
				continue;
			}
			addForm(sending, form, result);
		}
	}

	private void addForm(Sending sending, IFormDesc form, ListNode<AttachmentEntry> result) {
		AttachmentEntry entry = NodeFactory.create(AttachmentEntry.class);
		String filename = getFullFileName(sending, form.getName(sending) + ".pdf");
		entry.getAttachmentHandle().setBody(new FormAttachment(sending, form, filename));
		result.add(entry);
	}

	private List<IFormDesc> getForms() {
		IFormService formService = Services.get(IFormService.class);
		return formService.getForms();
	}

	/**
	 * Runs validation first; on failure it returns false and adds nothing, which lets the caller
	 * stop. It returns true only after the e-dec entry has been appended.
	 */
	public boolean addEdec(Sending sending, ListNode<AttachmentEntry> result) {
		IValidateService validationService = Services.get(IValidateService.class);
		if (!validationService.validate(false)) {
			return false;
		}

		byte[] data = getEdecXmlBytes(sending);
		AttachmentEntry entry = NodeFactory.create(AttachmentEntry.class);
		entry.getAttachmentHandle().setBody(new JaxbAttachment(data, getFullFileName(sending, EDEC_FILE)));
		result.add(entry);

		return true;
	}


	/**
	 * Translates the sending into GoodsDeclarations and marshals it to bytes; any exception from
	 * marshalling is wrapped in a RuntimeException, so addEdec declares no checked exception.
	 */
	private byte[] getEdecXmlBytes(Sending sending) {
		GoodsDeclarations data = new AzaTranslator(sending).createGoodsDeclaration();
		try {
			return DocumentUtil.marshall(GoodsDeclarations.class, data);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Serializes the whole sending into memory; a failure while writing is passed to Check.fail.
	 */
	public void addSendingXml(Sending sending, ListNode<AttachmentEntry> result) {
		XMLWriter writer = new XMLWriter();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			writer.write(bos, sending);
		}
		catch (Exception e) {
			Check.fail(e);
		}
		AttachmentEntry entry = NodeFactory.create(AttachmentEntry.class);
		entry.getAttachmentHandle().setBody(new JaxbAttachment(bos.toByteArray(), getFullFileName(sending, SENDING_FILE)));
		result.add(entry);
	}


	/**
	 * With the flag off, or when the declaration number is empty, the name comes back unchanged,
	 * e.g. "evv.xml". Otherwise the result is the number's string form, one space, then the name.
	 */
	private String getFullFileName(Sending sending, String lastNamePart) {
		if (!addPrefixToFilename) {
			return lastNamePart;
		}
		CustomerDeclarationNumberWithVersion prefix = sending.getGoodsDeclaration().getCustomsDeclarationNumberWithVersion();
		if (prefix.getValue().isEmpty()) {
			return lastNamePart;
		}
		return prefix + " " + lastNamePart;
	}

	/**
	 * Adds nothing unless the state reports an AL; the path comes from SendingUtil and its
	 * existence is not checked here.
	 */
	public void addAl(Sending sending, ListNode<AttachmentEntry> result) {
		if (!sending.getState().hasAl()) {
			return;
		}

		File al = SendingUtil.getAlPath(sending.getSendingId(), true);
		AttachmentEntry entry = NodeFactory.create(AttachmentEntry.class);
		entry.getAttachmentHandle().setBody(new FileSystemAttachment(al, getFullFileName(sending, Services.getText(4212)+".pdf"), true));
		result.add(entry);
	}

	/**
	 * When the state has no EVV, or the EVV file is missing, a message goes to flash (the second
	 * one includes the path) and the method returns with nothing added.
	 */
	public void addEvv(Sending sending, Label flash, ListNode<AttachmentEntry> result) {
		//EVV.pdf
		if (!sending.getState().hasEvv()) {
			flash.setBad(Services.getText(633));
			return;
		}
		File evvPath = SendingUtil.getEvvPath(sending.getSendingId(), true);
		if (!evvPath.exists()) {
			flash.setBad(Services.getText(617) + " " + evvPath);
			return;
		}

		//EVV.xml und Signatur
		File eVV = SendingUtil.getEvvPath(sending.getSendingId(), true);
		// When present, the file is added as an XML entry and also as an EvvAttachment PDF entry;
		// both names get the optional prefix.
		if (eVV.exists()) {
			AttachmentEntry xmlEntry = NodeFactory.create(AttachmentEntry.class);
			xmlEntry.getAttachmentHandle().setBody(new FileSystemAttachment(eVV, getFullFileName(sending, "evv.xml"), true));
			result.add(xmlEntry);

			AttachmentEntry pdfEntry = NodeFactory.create(AttachmentEntry.class);
			pdfEntry.getAttachmentHandle().setBody(new EvvAttachment(evvPath, getFullFileName(sending, "evv.pdf")));
			result.add(pdfEntry);
		}

    	// Checked on its own, so the signature text is attached whenever it exists in the sending
    	// directory.
    	File signatureCheckPath = new File(SendingUtil.getSendingDir(sending.getSendingId(), true), "eVV Signature Check.txt");
    	if (signatureCheckPath.exists()) {
    		AttachmentEntry checkEntry = NodeFactory.create(AttachmentEntry.class);
    		checkEntry.getAttachmentHandle().setBody(new FileSystemAttachment(signatureCheckPath, getFullFileName(sending, "eVV Signature Check.txt"), true));
    		result.add(checkEntry);
    	}
	}

	/**
	 * Attaches every file in the sending directory except the four listed names. These entries
	 * keep the plain file name, without the declaration prefix.
	 */
	public void addAdditionalDocuments(Sending sending, Label flash, ListNode<AttachmentEntry> attachments) {
		File sendingPath = SendingUtil.getSendingDir(sending.getSendingId(), true);
		for (File file : sendingPath.listFiles()) {
			if (	file.getName().equals(SENDING_FILE) ||
					file.getName().equals("al.pdf") ||
					file.getName().equals("evv.xml") ||
					file.getName().equals("eVV Signature Check.txt")
					) {
				continue;
			}
			AttachmentEntry entry = NodeFactory.create(AttachmentEntry.class);
			entry.getAttachmentHandle().setBody(new FileSystemAttachment(file, file.getName(), true));
			attachments.add(entry);
		}
	}


}
