/*
 * Rebuilds a model object tree from XML by feeding SAX events into a stack of parsing states. Each
 * startElement, characters and endElement callback goes to the state on top of the stack. A state
 * pushes a child state when an element opens and pops itself when its own element closes. Object
 * states match child element names to declared fields by reflection, and leaf states buffer text
 * and convert it through the node factory. List states create one entry per child element, and
 * unknown tags are logged and skipped. When an object's element closes, fields still null get
 * defaults before the object is notified.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.infra.nodetypes.NodeTypes;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.ReflectionUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reader for xml model data
 *
 */
public class XMLReader extends DefaultHandler {
    /** The states */
    private Stack<State> states = new Stack<State>();
    /** The factory class */
    private INodeFactory factory = new NodeFactory();
    /** The logger */
    private LoggingContext context;

    /**
     * Convenience overload that reads with a fresh LoggingContext, so the caller has no access to
     * the messages logged during the read.
     */
    public <T extends ModelNode> T read(InputStream input, Class<T> type) throws Exception {
        return this.read(input, type, new LoggingContext());
    }

    /**
     * Reads the model data
     * @param input The input stream
     * @param type The type of the root object
     * @param context The logging context
     * @return The read object
     * @throws Exception
     */
    public <T extends ModelNode> T read(InputStream input, Class<T> type, LoggingContext context) throws Exception {
        // Kept in a field because the nested state classes log through it while parsing.
        this.context = context;
        try {
            // The root type needs a no-argument constructor. It is marked mandatory, so
            // readEnablement leaves it alone and its element needs no enabled attribute.
            T result = type.newInstance();
            result.setMandatory(true);

            // InitialState sits at the bottom of the stack and only checks the root tag name;
            // every later state is pushed above it.
            this.states.push(new InitialState(result));
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // do not resolve external entities
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = parserFactory.newSAXParser();
            // parse returns after the whole document has gone through the callbacks below, by
            // which time result has been filled in place.
            parser.parse(input, this);
            return result;

        } catch (Exception e) {
            // Any failure, including failed checks inside the states, is rethrown unchecked with
            // the root type's name in the message.
            throw new RuntimeException("Could not read file data type '" + type.getSimpleName() + "': " + e);
        } finally {
            // The input is closed and the per-read state dropped whether or not parsing succeeded.
            // Because states and factory become null, an instance serves only one read.
            FileUtil.close(input);
            this.states = null;
            this.factory = null;
            this.context = null;
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one element's text over several calls, so each chunk is forwarded as is
        // and the leaf states join them.
        String data = new String(ch, start, length);
        this.getState().characters(data);
    }

    /**
     * The top of the stack is always the state for the innermost open element.
     */
    private State getState() {
        return this.states.peek();
    }

    public void endElement(String uri, String localName, String name) throws SAXException {
        // Only the qualified name is passed on; uri and localName play no part in matching.
        this.getState().endElement(name);
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        this.getState().startElement(name, attributes);
    }

    /**
     * Each implementation handles the events for one kind of element and manages its own push and
     * pop on the shared stack.
     */
    private interface State {
        void characters(String str);
        void endElement(String name);
        void startElement(String name, Attributes attributes);
    }

    /**
     * Initial state
     */
    private class InitialState implements State {

        private final ModelNode obj;

        public InitialState(ModelNode obj) {
            this.obj = obj;
        }

        public void characters(String str) {
            // ignore
        }

        public void endElement(String name) {
            Check.equals(this.obj.getClass().getSimpleName(), name);
        }

        public void startElement(String name, Attributes attributes) {
            // The root tag must equal the simple class name of the root type, e.g. a root of class
            // Foo expects a Foo element.
            Check.equals(this.obj.getClass().getSimpleName(), name);
            // The root object's own ObjectReaderState then takes every event up to the closing
            // root tag.
            XMLReader.this.states.push(new ObjectReaderState(this.obj, attributes));
        }
    }
    /**
     * Wraps the checked reflection exceptions of addMissingElements so endElement, which declares
     * none, can call it.
     */
    private void safeAddMissingElements(ModelNode obj) {
        try {
            this.addMissingElements(obj);
        } catch (Exception e) {
            Check.fail(e);
        }
    }

    /**
     * sets all the values in the given object, which are not already set up
     */
    private void addMissingElements(ModelNode obj) throws Exception {
        // Only fields declared directly on the object's class are visited, the same set that
        // startElement can match by name.
        for (Field field: obj.getClass().getDeclaredFields()) {
            // Fields already set from the input keep their value. Only fields still null get a
            // factory default, so absent elements still yield a complete object.
            if (ReflectionUtil.isPersistable(field) && field.get(obj) == null) {
                this.factory.addField(obj, field);
            }
        }
    }

    /**
     * Mandatory nodes keep their enabled flag untouched, and the writer emits no enabled attribute
     * for them.
     */
    private void readEnablement(NodeBase node, Attributes attributes) {
        if (node.isMandatory()) {
            return;
        }

        // A missing attribute gives null, which Boolean.parseBoolean turns into false. So an
        // optional node without enabled="true" (case ignored) is read as disabled.
        String enabledStr = attributes.getValue("enabled");
        node.setEnabled(Boolean.parseBoolean(enabledStr));
    }

    /**
     * Reads a general object
     */
    private class ObjectReaderState implements State, IObjectReader {

        /**
         * The object being filled; it is already stored in its parent field or list before this
         * state is pushed.
         */
        final ModelNode obj;

        public ObjectReaderState(ModelNode obj, Attributes attributes) {
            this.obj = obj;
            readEnablement(obj, attributes);
        }

        /**
         * Whitespace between child elements arrives here and is dropped.
         */
        public void characters(String str) {
            // ignore
        }

        public void endElement(String name) {
            // add all missing elements (defaults)
            XMLReader.this.safeAddMissingElements(this.obj);

            // Defaults are filled before the pop and before postConstructionNotification, so the
            // notification sees every persistable field set.
            XMLReader.this.states.pop();
            this.obj.postConstructionNotification();
        }

        public void startElement(String name, Attributes attributes) {
            try {
                // The element name must be the exact name of a field declared on this class.
                // Inherited fields are not found by getDeclaredField and end up as unknown tags.
                Field field = this.obj.getClass().getDeclaredField(name);
                // Transient fields are not read even when present; the element and its whole
                // content are skipped.
                if (Modifier.isTransient(field.getModifiers())) {
                    this.unknownTag("Field is transient in domain model: " + this.obj.getClass().getName() + "." + field.getName());
                    return;
                }

                // Lets the reflective set calls in the leaf states write non-public fields.
                field.setAccessible(true);
                // NodeTypes picks a handler by the field's declared type and is given this reader,
                // whose handle methods below push the state for the element's content.
                NodeTypes.getType(field.getType()).handleRead(this, field, attributes);
            } catch (NoSuchFieldException e) {
                // Unknown elements are logged and skipped instead of failing the read, so input
                // with extra tags still loads.
                this.unknownTag("Unknown field '" + name + "' in " + this.obj.getPath());
            } catch (Exception e) {
                throw new RuntimeException("failed reading '" + name + "' on " + this.obj.getPath(), e);
            }
        }

        /**
         * Pushing UnknownTagState sends the skipped element's whole subtree, including its closing
         * tag, to that state.
         */
        private void unknownTag(String msg) {
            XMLReader.this.context.log(msg);
            XMLReader.this.states.push(new UnknownTagState());
        }

        /**
         * Each handle method pushes a leaf state bound to this object and field. That state
         * collects the element's text and sets the field when the element closes.
         */
        public void handleString(Field field) throws Exception {
            XMLReader.this.states.push(new StringReaderState(this.obj, field));
        }

        public void handleBinary(Field field) throws Exception {
            XMLReader.this.states.push(new BinaryReaderState(this.obj, field));
        }

        public void handleInteger(Field field) {
            XMLReader.this.states.push(new IntegerReaderState(this.obj, field));
        }

        public void handleFile(Field field) {
            XMLReader.this.states.push(new FileReaderState(this.obj, field));
        }

        public void handleBoolean(Field field) {
            XMLReader.this.states.push(new BooleanReaderState(this.obj, field));
        }

        public void handleDecimal(Field field) {
            XMLReader.this.states.push(new DecimalReaderState(this.obj, field));
        }

        public void handleList(Field field, Attributes attributes) {
            XMLReader.this.states.push(new ListReaderState(this.obj, field, attributes));
        }

        /**
         * The child is created and stored in the field before its state is pushed, so its own
         * fields are filled in place as its sub-elements arrive.
         */
        public void handleObject(Field field, Attributes attributes) throws Exception {
            ModelNode child = XMLReader.this.factory.createObject(this.obj, field);
            field.set(this.obj, child);
            XMLReader.this.states.push(new ObjectReaderState(child, attributes));
        }

        public void handleEnum(Field field) {
            XMLReader.this.states.push(new EnumReaderState(this.obj, field));
        }

        public void handleSelection(Field field) {
            XMLReader.this.states.push(new SelectionReaderState(this.obj, field));
        }

        public void handleDate(Field field) {
            XMLReader.this.states.push(new DateReaderState(this.obj, field));
        }

        public void handleEdecDate(Field field) {
            XMLReader.this.states.push(new EdecDateReaderState(this.obj, field));
        }

        public void handleTimestamp(Field field) {
            XMLReader.this.states.push(new TimestampReaderState(this.obj, field));
        }

        public void handleEnumPrimitive(Field field) {
            XMLReader.this.states.push(new EnumPrimitiveReaderState(this.obj, field));
        }

        public void handleBooleanPrimitive(Field field) {
            XMLReader.this.states.push(new BooleanPrimitiveReaderState(this.obj, field));
        }

        public void handleIntegerPrimitive(Field field) {
            XMLReader.this.states.push(new IntegerPrimitiveReaderState(this.obj, field));
        }

        public void handleDoublePrimitive(Field field) {
            XMLReader.this.states.push(new DoublePrimitiveReaderState(this.obj, field));
        }

        public void handleTimestampPrimitive(Field field) {
            XMLReader.this.states.push(new TimestampPrimitiveReaderState(this.obj, field));
        }

        public void handleStringPrimitive(Field field) {
            XMLReader.this.states.push(new StringPrimitiveReaderState(this.obj, field));
        }

        public void handleLongPrimitive(Field field) {
            XMLReader.this.states.push(new LongPrimitiveReaderState(this.obj, field));
        }
    }

    private class StringReaderState extends StateBase {
        public StringReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        /**
         * The text is passed unmodified, including any surrounding whitespace.
         */
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createString(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class BinaryReaderState extends StateBase {
        public BinaryReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        @Override
        protected void handleCharacters(String str) throws Exception {
            // Only this state trims; whitespace around the encoded content is removed before the
            // factory decodes it.
            String trimmed = str.trim();
            this.field.set(this.parent, XMLReader.this.factory.createBinary(XMLReader.this.context, this.parent, trimmed, this.field));
        }
    }

    private class FileReaderState extends StateBase {
        public FileReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            // Unlike the other leaf states, this builds the FileNode directly and lets it parse
            // its own value, without the factory.
            FileNode node = new FileNode();
            node.parseValue(XMLReader.this.context, str);
            this.field.set(this.parent, node);
        }
    }

    private class IntegerReaderState extends StateBase {
        public IntegerReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createInteger(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class BooleanReaderState extends StateBase {
        public BooleanReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createBoolean(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class DecimalReaderState extends StateBase {
        public DecimalReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createDecimal(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class DateReaderState extends StateBase {
        public DateReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createDate(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class EdecDateReaderState extends StateBase {
        public EdecDateReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createEdecDate(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class TimestampReaderState extends StateBase {
        public TimestampReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createTimestamp(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    private class EnumReaderState extends StateBase {
        public EnumReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createEnum(str, this.field, this.parent));
        }
    }

    private class EnumPrimitiveReaderState extends StateBase {
        public EnumPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createEnumPrimitive(str, this.field, this.parent));
        }
    }

    /**
     * The primitive states call factory methods that take no logging context and, except for the
     * enum variant, no parent node.
     */
    private class BooleanPrimitiveReaderState extends StateBase {
        public BooleanPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createBooleanPrimitive(str, this.field));
        }
    }

    private class IntegerPrimitiveReaderState extends StateBase {
        public IntegerPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createIntegerPrimitive(str, this.field));
        }
    }

    private class DoublePrimitiveReaderState extends StateBase {
        public DoublePrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createDoublePrimitive(str, this.field));
        }
    }

    private class LongPrimitiveReaderState extends StateBase {
        public LongPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createLongPrimitive(str, this.field));
        }
    }

    private class TimestampPrimitiveReaderState extends StateBase {
        public TimestampPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createTimestampPrimitive(str, this.field));
        }
    }

    private class StringPrimitiveReaderState extends StateBase {
        public StringPrimitiveReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createStringPrimitive(str, this.field));
        }
    }

    private class SelectionReaderState extends StateBase {
        public SelectionReaderState(NodeBase parent, Field field) {
            super(parent, field);
        }
        protected void handleCharacters(String str) throws Exception {
            this.field.set(this.parent, XMLReader.this.factory.createSelection(XMLReader.this.context, this.parent, str, this.field));
        }
    }

    /**
     * Reads a list element: the list node is created and attached once when the element opens, and
     * each child element becomes one entry.
     */
    private class ListReaderState implements State {

        private ListNode list;
        private Class<? extends ModelNode> type;

        public ListReaderState(NodeBase parent, Field field, Attributes attributes) {
            this.list = XMLReader.this.factory.createList(parent, field);
            // The entry class comes from the list itself, not from the child tag names.
            this.type = this.list.getType();
            try {
                // Attached to the parent right away, so the list exists even when the input has no
                // entries.
                field.set(parent, this.list);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            XMLReader.this.readEnablement(this.list, attributes);
        }
        public void characters(String str) {
            // ignore
        }

        public void endElement(String name) {
            // Only the list's own closing tag reaches here; each entry's closing tag is taken by
            // that entry's ObjectReaderState.
            XMLReader.this.states.pop();
        }

        public void startElement(String name, Attributes attributes) {
            ListEntry child;
            try {
                // Every child gets a new instance of the list's entry type whatever its tag name,
                // e.g. items containing A and B elements yields two entries of the same type.
                child = (ListEntry) XMLReader.this.factory.createObject(this.type);
                // Entries are mandatory, so their enabled attribute is not read.
                child.setMandatory(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The entry is added before its fields are parsed, keeping document order.
            this.list.add(child);
            XMLReader.this.states.push(new ObjectReaderState(child, attributes));
        }
    }

    /**
     * Skips an unknown element and everything nested in it by counting opening and closing tags.
     */
    public class UnknownTagState implements State {

        /**
         * Number of nested elements currently open inside the skipped element.
         */
        private int nestingLevel = 0;

        public void characters(String str) {
            // ignore
        }

        public void endElement(String name) {
            // Trace for x containing y, pushed at x: opening y raises the level to 1, closing y
            // sees 1 and lowers it to 0, and closing x sees 0 and pops this state.
            if (this.nestingLevel == 0) {
                XMLReader.this.states.pop();
            }
            this.nestingLevel--;
        }

        public void startElement(String name, Attributes attributes) {
            this.nestingLevel++;
        }
    }

    /**
     * <p>Base class for all state classes that read a single tag.
     */
    private abstract class StateBase implements State {

        protected NodeBase parent;
        protected Field field;
        /**
         * Buffers text across several characters calls, which SAX may make for a single element.
         */
        private StringBuilder text = new StringBuilder();

        public StateBase(NodeBase parent, Field field) {
            this.parent = parent;
            this.field = field;
        }

        public final void characters(String str) {

            this.text.append(str);
        }

        protected abstract void handleCharacters(String text) throws Exception;

        public final void endElement(String name) {

            String str = this.text.toString();
            // An empty element leaves the field unchanged, so it stays null and gets a default
            // when the enclosing object closes.
            if (!str.isEmpty()) {
                try {
                    this.handleCharacters(str);
                } catch (Exception e) {
                    // Conversion errors go to Check.fail, because endElement declares no checked
                    // exceptions.
                    Check.fail(e);
                }
            }

            // The pop happens whether or not text was present, handing control back to the
            // enclosing object state.
            XMLReader.this.states.pop();
        }

        public void startElement(String name, Attributes attributes)  {
            // Leaf elements may not contain child elements; any nested tag is rejected.
            Check.illegalState();
        }
    }
}
