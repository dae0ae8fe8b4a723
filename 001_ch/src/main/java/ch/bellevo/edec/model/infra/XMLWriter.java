/*
 * Turns a model tree into indented UTF-8 XML, in the layout the matching reader expects, through a
 * DOM built in memory. serialize builds a fresh Document, writes the root element with its
 * schemaVersion and walks persistable fields by reflection. Each field value is handed its
 * printField with this writer and the field name as tag. The public print methods then create the
 * elements for objects, lists, enums, dates and primitive values. Uninitialized values and empty
 * lists produce no element. Output is buffered first, so a file is only replaced after
 * serialization succeeds.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.ReflectionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Writer for XML data
 *
 */
public class XMLWriter implements IXMLWriter {



    /**
     * Shared by all instances; each serialize call asks it for a new DocumentBuilder.
     */
    private static volatile DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    /**
     * Document of the serialize call in progress, used by createElement. The print methods only
     * work while serialize runs, and one instance serializes one tree at a time.
     */
    private Document dom;


    /**
     * Writes the model data
     * @param path The file
     * @param obj The object to write
     * @param createBackup Whether the file content should be backupped
     * @throws Exception
     */
    public void write(File path, RootNode obj, boolean createBackup) throws Exception {
        // Serializing to memory first means an exception leaves the target file untouched.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        this.serialize(buffer, obj);
        if (buffer.size() == 0) {
            // never overwrite a file with empty content
            return;
        }

        // The backup is taken only after serialization succeeded, just before the file is
        // overwritten.
        if (createBackup) {
            this.createBackupBestEffort(path);
        }
        ByteArrayInputStream input = new ByteArrayInputStream(buffer.toByteArray());
        FileOutputStream output = new FileOutputStream(path);
        FileUtil.copy(input, output);

    }
    /**
     * Creates a backup file with best effort
     * @param path The file to backup
     */
    private void createBackupBestEffort(File path) {

        // A missing, empty or unparseable file is not copied, so an earlier backup is not replaced
        // by a broken file.
        if (!path.exists() || path.length() == 0 || !this.fileIsValid(path)) {
            // do not backup if the file is not correct
            return;
        }

        File backupFile = FileUtil.addExtension(path, "backup");
        // Copy failures are ignored, so a failed backup never blocks writing the new content.
        try {
            if (path.exists()) {
                FileUtil.copyFile(path, backupFile);
            }
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * checks whether the file is valid (xml, parsable, ...)
     */
    private boolean fileIsValid(File path) {
        try {
            // Parsing with a no-op handler only tests that the file parses; any exception,
            // including I/O errors, counts as invalid.
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // do not resolve external entities
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = parserFactory.newSAXParser();
            parser.parse(path, new DefaultHandler());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes the model data
     * @param output The output stream
     * @param obj The object to write
     * @throws Exception
     */
    public void write(OutputStream output, RootNode obj) throws Exception {
        // Unlike the file variant, this writes even an empty result and makes no backup.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        this.serialize(buffer, obj);
        FileUtil.copy(new ByteArrayInputStream(buffer.toByteArray()), output);
    }

    /**
     * Serializes the model data
     * @param output The output stream
     * @param obj The object to write
     * @throws ParserConfigurationException
     * @throws Exception
     * @throws TransformerConfigurationException
     * @throws TransformerFactoryConfigurationError
     * @throws TransformerException
     */
    private void serialize(OutputStream output, RootNode obj)
            throws ParserConfigurationException, Exception, TransformerConfigurationException,
            TransformerFactoryConfigurationError, TransformerException {
        DocumentBuilder db = dbf.newDocumentBuilder();
        // A new Document per call replaces the one from any earlier call.
        this.dom = db.newDocument();

        this.printRoot(this.dom, obj);

        // write the content into xml file
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.INDENT, "yes");
        // Sets two spaces per nesting level through the Apache transformer's indent-amount output
        // property.
        tr.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        tr.setOutputProperty(OutputKeys.METHOD, "xml");
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        tr.transform(new DOMSource(this.dom), new StreamResult(output));
    }

    private void printRoot(Node parent, RootNode obj) throws Exception {
        // The root tag is the simple class name, the same name the reader checks for the root.
        Element node = this.createElement(obj.getClass().getSimpleName());

        // The root carries schemaVersion and no enabled attribute, matching the reader, which
        // marks the root mandatory.
        node.setAttribute("schemaVersion", Integer.toString(obj.getSchemaVersion()));

        parent.appendChild(node);
        ModelNode modelNode = (ModelNode) obj;
        this.printFields(node, modelNode);
    }


    public void printObj(Node parent, INode obj, String tagName) throws Exception {
        // Nested objects are written as their own element, with enabled when optional, followed by
        // their persistable fields as child elements.
        Element element = this.printModelNode(parent, obj, tagName);

        this.printFields(element, (ModelNode)obj);
    }

    public Element printModelNode(Node parent, INode obj, String tagName) {
        Element element = this.createElement(tagName);
        parent.appendChild(element);

        this.setEnabled(element, (ModelNode)obj);

        return element;
    }

    private void setEnabled(Element element, NodeBase node) {
        // Mandatory nodes omit the attribute and the reader ignores it for them; an optional node
        // read without it becomes disabled.
        if (node.isMandatory()) {
            return;
        }
        element.setAttribute("enabled", Boolean.valueOf(node.isEnabled()).toString());
    }
    private Element createElement(String name) {
        return this.dom.createElement(name);
    }

    private void printFields(Node parent, INode obj) throws Exception {
        // Only fields declared on the object's own class are visited, the same set the reader
        // matches element names against.
        for (Field field: obj.getClass().getDeclaredFields()) {
            // Each persistable field's value writes itself through printField, given this writer
            // and the field name as tag.
            if (ReflectionUtil.isPersistable(field)) {
                ((INode)field.get(obj)).printField(parent, this, field.getName());
            }
        }
    }

    public void printList(Node parent, ListNode<? extends INode> list, String tagName) throws Exception {
        // An empty list writes nothing, so on reading the field stays null and gets the factory
        // default.
        if (list.isEmpty()) {
            return;
        }

        Element listNode = this.createElement(tagName);

        this.setEnabled(listNode, list);

        parent.appendChild(listNode);
        this.listElements(listNode, list);
    }

    private void listElements(Node parent, ListNode<? extends INode> list) throws Exception {
        for (INode element: list) {
            // Entries are tagged with their class simple name; the reader ignores entry tag names
            // and creates entries from the list's type.
            element.printField(parent, this, element.getClass().getSimpleName());
        }

    }

    public void printPrimitiveNode(Node parent, IPrimitive primitive, String tagName) throws Exception {
        // Uninitialized values write no element, which the reader later replaces with a factory
        // default.
        if (!primitive.isInitialized()) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        node.setTextContent(primitive.getStringValue());
    }

    public void printBinaryNode(Node parent, BinaryNode primitive, String tagName) throws Exception {
        if (!primitive.isInitialized()) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        // A CDATA section carries the string without entity escaping; the reader trims its text
        // before decoding.
        node.appendChild(this.dom.createCDATASection(primitive.getStringValue()));
    }

    public void printEnum(Node parent, EnumNode enumNode, String tagName) throws IOException {
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        // Enums have no initialized check here and always produce an element when this is called.
        node.setTextContent(enumNode.getValueAsString());
    }

    public void printSelectionNode(Node parent, SelectionNode selectionNode, String tagName) throws IOException {
        if (!selectionNode.isInitialized()) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        // Only the selected entry's key is stored; the reader passes that text back to the factory
        // to restore the selection.
        node.setTextContent(selectionNode.getValue().getKey());
    }

    public void printEdecDate(Node parent, EdecDateNode dateNode, String tagName) throws IOException {
        if (!dateNode.isInitialized()) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        node.setTextContent(dateNode.getStringValue());
    }

    public void printDate(Node parent, DateNode dateNode, String tagName) throws IOException {
        if (!dateNode.isInitialized()) {
            return;
        }

        Element node = this.createElement(tagName);
        parent.appendChild(node);
        // Formatted through DateUtil.formatEzvDate, whereas timestamps below are stored as epoch
        // milliseconds.
        node.setTextContent(DateUtil.formatEzvDate(dateNode.getValue()));
    }

    public void printTimestampNode(Node parent, TimestampNode dateNode, String tagName) throws Exception {
        if (!dateNode.isInitialized()) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        // Written as milliseconds since the epoch, e.g. one second after the epoch becomes 1000.
        node.setTextContent(Long.toString(dateNode.getValue().getTime()));
    }

    public void printPrimitive(Node parent, Object value, String tagName) throws Exception {
        // Null means no value, so no element is written; otherwise toString gives the text.
        if (value == null) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        node.setTextContent(value.toString());
    }

    /**
     * This overload wins over the Object one when the static type is Date, so dates become epoch
     * milliseconds instead of Date.toString text.
     */
    public void printPrimitive(Node parent, Date value, String tagName) throws Exception {
        if (value == null) {
            return;
        }
        Element node = this.createElement(tagName);
        parent.appendChild(node);
        node.setTextContent(Long.toString(value.getTime()));
    }
}
