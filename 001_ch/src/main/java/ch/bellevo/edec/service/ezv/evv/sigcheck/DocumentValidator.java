/*
 * Checks a signed eVV XML document and writes a text protocol of the check. It parses the
 * document, registers its timestamp and body ids, records system and document details, and
 * rebuilds the signer's X.509 certificate from the embedded token. It then verifies the XML
 * signature with that certificate's public key and checks the certificate against the root
 * certificates from the certificate service, as of the document's timestamp. The public entry
 * points differ only in where the protocol goes: a file, an in-memory ValidatorResult, or a
 * ReceiptDocument. All of them end in validate(InputStream, String, OutputStream), which logs any
 * exception and returns false.
 */
package ch.bellevo.edec.service.ezv.evv.sigcheck;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.certificate.ICertificateService;
import ch.bellevo.edec.service.ezv.evv.sigcheck.builder.X509CertificateBuilder;
import ch.bellevo.edec.service.ezv.evv.sigcheck.context.ProviderSelector;
import ch.bellevo.edec.service.ezv.evv.sigcheck.context.ProviderSelectorImpl;
import ch.bellevo.edec.service.ezv.evv.sigcheck.context.SystemContext;
import ch.bellevo.edec.service.ezv.evv.sigcheck.context.SystemContextImpl;
import ch.bellevo.edec.service.ezv.evv.sigcheck.out.OutputterStrategy;
import ch.bellevo.edec.service.ezv.evv.sigcheck.out.StreamOutputter;
import ch.bellevo.edec.service.ezv.evv.sigcheck.validator.X509CertificateValidator;
import ch.bellevo.edec.service.ezv.evv.sigcheck.validator.XMLSignatureValidator;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.SendingUtil;
import ch.bellevo.edec.util.XMLUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.xml.xpath.XPathExpressionException;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocumentValidator {

    /**
     * Printed in the protocol header; the static block below replaces it with releaseVersion from
     * the "version" bundle when that key can be read.
     */
    private static String VERSION = "development";

    // Keeps the default version when the bundle is missing
    static {
        try {
            VERSION = ResourceBundle.getBundle("version").getString("releaseVersion");
        } catch (Exception e) {
        }
    }

    /**
     * Never changed here, so the JRE and OS lines are always written to the protocol header.
     */
    private static boolean showSystemInfo = true;

    /**
     * Manual run: checks one fixed file and writes the protocol file into a fixed directory.
     */
    public static void main(String[] args) throws Exception {
        String inputCRL = null;
        String outputDir = "T:\\cert";
        String inputFile = "T:\\cert\\evv.xml";
        DocumentValidator validator = new DocumentValidator();
        validator.validate(new FileInputStream(inputFile), inputFile, inputCRL, outputDir);
    }

    /**
     * A validation that throws inside validate reports false, so it is stored as DOC_INVALID
     * together with whatever protocol was written up to that point.
     */
    public static void addValidationInfo(byte[] input, String inputName, ReceiptDocument document) {
        ValidatorResult validationResult = validate(input, inputName);
        if (validationResult.isValid()) {
            document.getState().setValue((long) ReceiptDocument.DOC_VALID);
        }
        else {
            document.getState().setValue((long) ReceiptDocument.DOC_INVALID);
        }
        document.getValidationProtocol().setValue(validationResult.getProtocol());
    }

    /**
     * The protocol file goes into the directory that SendingUtil returns for the given sending id.
     */
    public static boolean validateFromFile(File inputFile, String sendingId) throws Exception {
        File sendingDir = SendingUtil.getSendingDir(sendingId, false);
        return new DocumentValidator().validate(new FileInputStream(inputFile), inputFile.getAbsolutePath(), null, sendingDir.getAbsolutePath());
    }

    public boolean validate(InputStream is, String inputName, String inputCRL, String outputFileName) throws FileNotFoundException {
        // The protocol file name is fixed inside the given directory, and FileOutputStream
        // replaces any earlier file there; a missing directory throws FileNotFoundException before
        // any validation starts.
        File outFile = new File(outputFileName, "eVV Signature Check.txt");
        FileOutputStream out = new FileOutputStream(outFile);
        return validate(is, inputName, out);
    }

    public static ValidatorResult validate(byte[] input, String inputName) {
        return validate(new ByteArrayInputStream(input), inputName);
    }

    public static ValidatorResult validate(InputStream is, String inputName) {
        // The protocol is buffered in memory and returned beside the boolean, so callers get both
        // from one run.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean result = new DocumentValidator().validate(is, inputName, out);
        return new ValidatorResult(result, out.toByteArray());
    }

    /**
     * Returns true only when both the signature check and the certificate check pass; every other
     * path, including any exception, returns false.
     */
    public boolean validate(InputStream is, String inputName, OutputStream protocol) {
        SystemContext context = createSystemContext(protocol);
        OutputterStrategy out = context.getOutputterStrategy();

        try {
            out.write("### --- START --- ####");
            if (DocumentValidator.showSystemInfo) {
                out.write("signature validator version: " + VERSION);
                out.write("system jre version: " + System.getProperty("java.version"));
                out.write("system jre vendor: " + System.getProperty("java.vendor"));
                out.write("system jre home: " + System.getProperty("java.home"));
                out.write("system os: " + System.getProperty("os.name"));
                out.write("system os version: " + System.getProperty("os.version"));
            }
            out.write("input eVV file: " + inputName);
            // The wall-clock time of the check; the certificate is checked against checkDate below
            // instead.
            out.write("date of check: " + new java.util.Date());

            Document xmldoc;
            try {
                xmldoc = XMLUtil.read(is);
            }
            finally {
                // The input is closed right after parsing, even when parsing throws.
                is.close();
            }

            // The cast needs a Xerces DOM; any other implementation throws ClassCastException,
            // which the catch below turns into false.
            fixDocument((CoreDocumentImpl) xmldoc);
            Node timestamp = XMLUtil.extractTimeStamp(xmldoc);
            if (timestamp != null) {
                out.write("timestamp: " + timestamp.getTextContent());
            }
            // Either the timestamp's instant, or the current time when the document has no
            // timestamp.
            Date checkDate = getDateFromTimestampNode(timestamp);

            Node evvInfo = XMLUtil.extractDocumentInformation(xmldoc);
            if (evvInfo != null) {
                out.write(evvInfo.getChildNodes());
            }
            else {
                out.write("documentInformation: NO CONTENT");
            }
            out.write(XMLUtil.extractTraderDeclarationNumber(xmldoc));
            out.write(XMLUtil.extractTraderReference(xmldoc));

            Node x509token = XMLUtil.extractX509Token(xmldoc);

            X509CertificateBuilder builder = new X509CertificateBuilder(context);
            // A document without a token throws here; the outer catch logs it and the method
            // returns false.
            X509Certificate x509 = builder.createCertificate(x509token.getTextContent());
            out.write("certificate", x509);

            Node dsSignature = XMLUtil.extractDSignature(xmldoc);

            XMLSignatureValidator sigValidator = new XMLSignatureValidator(context, x509.getPublicKey());
            // The key comes from the document's own certificate, so this proves only integrity;
            // trust in that certificate is decided by the root check below.
            boolean sigValid = sigValidator.isValid(dsSignature);
            out.write("check signature: " + (sigValid ? "OK" : "NOT OK"));

            // This runs even when the signature failed, so the protocol always records both
            // results.
            boolean certValid = validateCertificates(context, out, checkDate, builder, x509);
            String status = certValid ? "OK" : "NOT OK";
            out.write("check certificate: " + status);

            return certValid && sigValid;
        } catch (Exception e) {
            // The finally block still writes the END marker and closes the outputter before the
            // method falls through to return false.
            Services.get(ILoggingService.class).logSilentWithBugMail(e, "Error when validating eVV signature");
        }
        finally {
            out.write("### --- END --- ###");
            out.close();
        }
        return false;
    }

    /**
     * Tries each root certificate in the service's order and stops at the first one that validates
     * x509. An empty list, or no match, gives false, and each CA tried is written to the protocol.
     */
    private boolean validateCertificates(SystemContext context, OutputterStrategy out, Date checkDate, X509CertificateBuilder builder,
            X509Certificate x509) throws CertificateException, NoSuchProviderException {
        for (InputStream certificate : Services.get(ICertificateService.class).getEvzRootCertificates()) {
            X509Certificate ca = builder.createCertificateFromStream(certificate);
            if (validateCertificate(x509, ca, checkDate, context, out)) {
                return true;
            }
        }
        return false;
    }

    private boolean validateCertificate(X509Certificate x509, X509Certificate ca, Date checkDate, SystemContext context, OutputterStrategy out) {
        out.write("CA", ca);
        X509CertificateValidator x509validator = new X509CertificateValidator(context, ca);
        // The validator is given checkDate, so validity is judged at the document's timestamp
        // rather than at the time of the check.
        x509validator.setDate(checkDate);
        out.write("check certificate date: " + checkDate);
        return x509validator.isValid(x509);
    }

    // Registers the wsu:Id attributes of timestamp and body as DOM identifiers
    private void fixDocument(CoreDocumentImpl xmldoc) throws XPathExpressionException {
        Element timestamp = (Element) XMLUtil.findNode(xmldoc, "//wsu:Timestamp");
        // Without a timestamp no ids are registered at all, and the body lookup is skipped too.
        if (timestamp == null) {
            return;
        }
        xmldoc.putIdentifier(timestamp.getAttribute("wsu:Id"), timestamp);

        Element body = (Element) XMLUtil.findNode(xmldoc, "//SOAP-ENV:Body");
        // The body is expected whenever a timestamp exists; its wsu:Id is registered the same way.
        xmldoc.putIdentifier(body.getAttribute("wsu:Id"), body);

    }

    private Date getDateFromTimestampNode(Node timestamp) throws ParseException {
        if (timestamp == null) {
            return new java.util.Date();
        }
        Date date;
        try {
            // The first pattern expects fractional seconds before the literal Z. UTC is set
            // because that Z is matched as plain text and would otherwise be read in the local
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = sdf.parse(timestamp.getTextContent());
        }
        catch (ParseException pex) {
            // Fallback for timestamps without fractional seconds; if this pattern also fails, the
            // ParseException propagates and validate returns false.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = sdf.parse(timestamp.getTextContent());
        }
        return date;
    }

    private SystemContext createSystemContext(OutputStream out) {
        // Each validation gets a fresh context, so the outputter and provider selector are never
        // shared between runs.
        SystemContextImpl context = new SystemContextImpl();
        StreamOutputter fileOutputter = new StreamOutputter(out);
        context.setOutputterStrategy(fileOutputter);
        ProviderSelector selector = new ProviderSelectorImpl();
        context.setProviderSelector(selector);
        return context;
    }

}
