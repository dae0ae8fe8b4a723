/*
 * Builds trees of model nodes by reflection. createNode instantiates a NodeBase subclass, marks it
 * mandatory and calls addFields, which walks the class's persistable declared fields and asks
 * NodeTypes for a handler per field type, passing this factory along. The typed create methods
 * read the field's annotations (maxlen, decimalSpec, integralSpec, domainRef, enumType, listType,
 * validator, defaultValue) to configure a node. They then pass it through complete, which links it
 * to its parent, names it after the field and sets its mandatory flag. createDefault* methods
 * start from the defaultValue annotation, while the other create* methods parse a given string
 * through a LoggingContext.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.integralSpec;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.annotation.validator;
import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IStringNodeValidator;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.infra.nodetypes.NodeTypes;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.ReflectionUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Date;

public class NodeFactory implements INodeFactory {

    /**
     * Looked up once per factory instance when it is constructed, and read only by getDomainData
     * to back selection nodes. Because the static create builds a new factory on each call, each
     * call does its own lookup.
     */
    private IMasterDataEZVService masterData = Services.get(IMasterDataEZVService.class);

    /**
     * Convenience entry point that hides the checked exceptions of createNode by turning any
     * exception into the error produced by Check.fail.
     */
    public static <T extends NodeBase> T create(Class<T> type) {
        try {
            T result = new NodeFactory().createNode(type);
            return result;
        }
        catch (Exception e) {
            throw Check.fail(e);
        }
    }

    public <T extends NodeBase> T createNode(Class<T> type) throws Exception {
        // Needs a no-argument constructor the factory can reach; instantiation errors propagate to
        // the caller.
        T result = type.newInstance();
        // The root never passes through complete, so it gets no parent or field name and its
        // mandatory flag is set here instead.
        result.setMandatory(true); // top level node is always mandatory
        addFields(result);
        return result;
    }

    @Override
    public void addFields(final NodeBase parent) throws Exception {
        // getDeclaredFields covers only fields declared on the node's own class, not inherited
        // ones, and the JVM does not guarantee their order.
        for (Field field : parent.getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                addField(parent, field);
            }
        }
        // Called only after every persistable field has been assigned, so the node can rely on all
        // its children being present.
        parent.postConstructionNotification();
    }

    @Override
    public void addField(final NodeBase parent, Field field) throws Exception {
        // The handler is chosen by the field's declared Java type, so the field's type must be one
        // that NodeTypes knows.
        Object obj = NodeTypes.getType(field.getType()).createDefault(parent, this, field);
        // Values that are not nodes, such as plain Integer or String values, are assigned without
        // this flag.
        if (obj instanceof NodeBase) {
            ((NodeBase) obj).setReadValue(false);
        }
        field.set(parent, obj);
    }

    /**
     * The presence of the mandatory annotation is the only criterion; its absence makes a child
     * optional.
     */
    static boolean isMandatory(Field field) {
        return field.getAnnotation(mandatory.class) != null;
    }

    @Override
    public ModelNode createObject(NodeBase parent, Field field) throws Exception {
        ModelNode result = createObject(field.getType());
        String defaultValue = getDefaultValue(field);
        // Only the exact default "enabled" switches the object on; any other default value is
        // ignored here.
        if (defaultValue != null && defaultValue.equals("enabled")) {
            result.setEnabled(true);
        }
        return complete(parent, result, field);
    }

    @Override
    public ModelNode createObject(Class<?> type) throws Exception {
        // Throws ClassCastException if the type is not a ModelNode.
        return (ModelNode) type.newInstance();
    }

    @Override
    public ListNode<? extends INode> createList(NodeBase parent, Field field) {
        listType annotation = field.getAnnotation(listType.class);
        // A list field without listType fails here, because the element type comes only from that
        // annotation.
        Check.assertNotNull(annotation, "missing listType-annotation:", field);
        maxlen maxLenAnnotation = field.getAnnotation(maxlen.class);
        // Unlike getMaxLen for strings, a missing maxlen gives null here rather than
        // Integer.MAX_VALUE.
        Integer maxLen =  maxLenAnnotation == null ? null : maxLenAnnotation.value();
        Class<? extends ModelNode> type = annotation.value();
        return complete(parent, new ListNode<>(type, maxLen), field);
    }

    @Override
    public BooleanNode createBoolean(final LoggingContext context, NodeBase parent, String value, Field field) {
        BooleanNode result = new BooleanNode();
        // complete runs before parseValue, so the node already carries its parent, field name and
        // mandatory flag while it parses.
        complete(parent, result, field);
        result.parseValue(context, value);
        return result;
    }

    @Override
    public BooleanNode createDefaultBoolean(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        // Without a default the node stays unparsed; with one, the default is parsed through a
        // fresh LoggingContext, just like a read value.
        if (defaultValue == null) {
            return complete(parent, new BooleanNode(), field);
        }
        else {
            return createBoolean(new LoggingContext(), parent, defaultValue, field);
        }
    }

    @Override
    public IntegralNode createDefaultInteger(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        if (defaultValue == null) {
            // The default path uses the IntegralNode(null) constructor, while createInteger uses
            // the no-argument one before parsing.
            return completeInteger(parent, new IntegralNode(null), field);
        }
        else {
            return createInteger(new LoggingContext(), parent, defaultValue, field);
        }
    }

    @Override
    public IntegralNode createInteger(final LoggingContext context, NodeBase parent, String value, Field field) {
        IntegralNode result = new IntegralNode();
        completeInteger(parent, result, field);
        result.parseValue(context, value);
        return result;
    }

    @Override
    public Integer createIntegerPrimitive(String value, Field field) {
        // The field is not used by this or the following primitive creators; a non-numeric value
        // such as "12a" throws NumberFormatException.
        return Integer.parseInt(value);
    }

    @Override
    public Long createLongPrimitive(String value, Field field) {
        return Long.parseLong(value);
    }

    @Override
    public Double createDoublePrimitive(String value, Field field) {
        return Double.parseDouble(value);
    }

    @Override
    public Date createTimestampPrimitive(String value, Field field) {
        // The string is read as milliseconds since the epoch, so "0" yields the instant
        // 1970-01-01T00:00:00Z.
        return new Date(Long.parseLong(value));
    }

    @Override
    public String createStringPrimitive(String value, Field field) {
        return value;
    }

    @Override
    public Boolean createBooleanPrimitive(String value, Field field) {
        // Boolean.parseBoolean ignores case: "TRUE" gives true, while "yes" or null give false.
        return Boolean.parseBoolean(value);
    }

    @Override
    public DecimalNode createDefaultDecimal(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        if (defaultValue == null) {
            return internalCreateDecimal(parent, field);
        }
        else {
            return createDecimal(new LoggingContext(), parent, defaultValue, field);
        }
    }

    @Override
    public DecimalNode createDecimal(final LoggingContext context, NodeBase parent, String value, Field field) {
        DecimalNode result = internalCreateDecimal(parent, field);
        result.parseValue(context, value);
        return result;
    }

    private DecimalNode internalCreateDecimal(final NodeBase parent, Field field) {
        // decimalSpec is required on decimal fields; its total and fraction digits fix the
        // precision of the node.
        decimalSpec digits = getAnnotation(field, decimalSpec.class);
        DecimalNode result = new DecimalNode(digits.totalDigits(), digits.fractionDigits());
        return complete(parent, result, field);
    }

    @Override
    public StringNode createDefaultString(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        // With no default the empty string is still parsed, so every default string node goes
        // through parseValue, unlike boolean or integer nodes.
        defaultValue = defaultValue == null ? "" : defaultValue;
        return createString(new LoggingContext(), parent, defaultValue, field);
    }

    @Override
    public StringNode createString(final LoggingContext context, NodeBase parent, final String value, Field field) {
        Check.assertNotNull(value);
        // A field without maxlen gets Integer.MAX_VALUE as its limit.
        int maxlen = getMaxLen(field);
        StringNode result = new StringNode(maxlen);
        // The validator is attached before parsing, so the initial value is already parsed with it
        // in place.
        result.setValidator(getValidation(field));
        complete(parent, result, field);
        result.parseValue(context, value);
        return result;
    }

    @Override
    public BinaryNode createBinary(final LoggingContext context, NodeBase parent, final String value, Field field) {
        Check.assertNotNull(value);
        // The raw string is handed to the constructor and is not run through parseValue, and the
        // context is not used.
        BinaryNode result = new BinaryNode(value);
        complete(parent, result, field);
        return result;
    }


    private int getMaxLen(Field field) {
        maxlen anno = field.getAnnotation(maxlen.class);
        if (anno == null) {
            return Integer.MAX_VALUE;
        }
        else {
            return anno.value();
        }
    }

    private IStringNodeValidator getValidation(Field field) {
        validator annotation = field.getAnnotation(validator.class);
        try {
            // Each string node gets its own validator instance, built through the annotation
            // class's no-argument constructor; a failure is reported together with the field.
            return annotation == null ? null : annotation.value().newInstance();
        }
        catch (Exception e) {
            throw Check.fail(e, "validation could not be loaded for field", field);
        }
    }

    private static Class<? extends Enum<?>> getEnumType(Field field) {
        return getAnnotation(field, enumType.class).value();
    }

    @Override
    public EnumNode createEnum(String value, Field field, NodeBase parent) {
        try {
            // The raw Class cast satisfies the generic bound of Enum.valueOf. The name must match
            // a constant exactly, case included, and a null value raises NullPointerException,
            // which this catch does not handle.
            Enum<?> enumValue = Enum.valueOf((Class) getEnumType(field), value);
            return complete(parent, new EnumNode(enumValue), field);
        }
        catch (IllegalArgumentException e) {
            throw Check.fail(e, "enum constant", value, "not found on field", field);
        }

    }

    @Override
    public Enum<?> createEnumPrimitive(String value, Field field, NodeBase parent) {
        try {
            // Unlike createEnum, the enum class is the field's own declared type rather than an
            // enumType annotation.
            return Enum.valueOf((Class) field.getType(), value);
        }
        catch (IllegalArgumentException e) {
            throw Check.fail(e, "enum constant", value, "not found on field", field);
        }
    }

    @Override
    public SelectionNode createDefaultSelection(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        // A default is parsed like a read value; otherwise the node starts with the uninitialized
        // domain value.
        if (defaultValue != null) {
            return createSelection(new LoggingContext(), parent, defaultValue, field);
        }
        IDomainData domainData = getDomainData(field);
        return complete(parent, new SelectionNode(domainData, DomainValue.getUninitialized()), field);
    }

    @Override
    public SelectionNode createSelection(final LoggingContext context, NodeBase parent, String value, Field field) {
        IDomainData domainData = getDomainData(field);
        SelectionNode result = new SelectionNode(domainData);
        complete(parent, result, field);
        result.parseValue(context, value);
        return result;
    }

    private IDomainData getDomainData(Field field) {
        // domainRef is required; both its domain value and its allowEmpty flag are forwarded to
        // the master data service.
        return masterData.getDomainData(getAnnotation(field, domainRef.class).value(), getAnnotation(field, domainRef.class).allowEmpty());
    }

    private String getDefaultValue(Field field) {
        defaultValue annotation = field.getAnnotation(defaultValue.class);
        return annotation == null ? null : annotation.value();
    }

    @Override
    public DateNode createDate(final LoggingContext context, NodeBase parent, final String date, Field field) {
        DateNode result = new DateNode();
        complete(parent, result, field);
        result.parseValue(context, date);
        return result;
    }

    @Override
    public EdecDateNode createEdecDate(final LoggingContext context, NodeBase parent, final String date, Field field) {
        EdecDateNode result = new EdecDateNode();
        complete(parent, result, field);
        result.parseValue(context, date);
        return result;
    }

    @Override
    public DateNode createDefaultDate(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        if (defaultValue == null) {
            return complete(parent, new DateNode(), field);
        }
        else {
            // "now" captures the current time when the node is built; any other default goes
            // through DateUtil.getDate.
            Date value = defaultValue.equals("now") ? new Date() : DateUtil.getDate(defaultValue);
            return complete(parent, new DateNode(value), field);
        }
    }

    @Override
    public EdecDateNode createDefaultEdecDate(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        if (defaultValue == null) {
            return complete(parent, new EdecDateNode(), field);
        }
        else {
            // A default that fails the format check aborts creation; a valid default is stored as
            // the given string.
            Check.assertTrue(DateUtil.isEdecDate(defaultValue), "Wrong date format (yyyy-MM-dd expected): " + defaultValue);
            return complete(parent, new EdecDateNode(defaultValue), field);
        }
    }

    @Override
    public TimestampNode createTimestamp(final LoggingContext context, NodeBase parent, final String date, Field field) {
        TimestampNode result = new TimestampNode();
        complete(parent, result, field);
        result.parseValue(context, date);
        return result;
    }


    @Override
    public TimestampNode createDefaultTimestamp(NodeBase parent, Field field) {
        String defaultValue = getDefaultValue(field);
        if (defaultValue == null) {
            // The cast selects the Date-typed constructor for the null argument.
            return complete(parent, new TimestampNode((Date) null), field);
        }
        else {
            // "now" is the only default accepted for timestamps; any other value fails.
            if (defaultValue.equals("now")) {
                return complete(parent, new TimestampNode(new Date()), field);
            }
            else {
                throw Check.fail("unexpected default value for timestamp:", defaultValue);
            }
        }
    }

    private IntegralNode completeInteger(NodeBase parent, IntegralNode node, Field field) {
        // integralSpec is optional; without it the digit limit is Integer.MAX_VALUE, in effect no
        // limit.
        integralSpec spec = field.getAnnotation(integralSpec.class);
        if (spec != null) {
            node.setMaxNumberOfDigits(spec.digits());
        }
        else {
            node.setMaxNumberOfDigits(Integer.MAX_VALUE);
        }
        return complete(parent, node, field);
    }

    /**
     * Shared lookup for annotations that must be present, failing with the annotation and field
     * named.
     */
    private static <T extends Annotation> T getAnnotation(Field field, Class<T> klass) {
        T result = field.getAnnotation(klass);
        Check.assertNotNull(result, "missing annotation", klass, "on field", field);
        return result;
    }

    /**
     * Every child node passes through here. The parent must be non-null, mandatory comes only from
     * the field's annotation, and the same node is returned so callers can chain.
     */
    private <T extends NodeBase> T complete(NodeBase parent, T node, Field field) {
        Check.assertNotNull(parent);
        node.setMandatory(isMandatory(field));
        node.setFieldName(field.getName());
        node.setParent(parent);
        return node;
    }




}
