package stubs.ezv;

import java.io.StringReader;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

import ch.bellevo.edec.service.ezv.EZVService;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlSchema;

/**
 * XML helpers of the stand-in for the customs e-dec services: reading and writing the client's e-dec
 * schema classes, checking a document against the schema the client ships, and dates.
 */
final class Xml {

	private static final JAXBContext CONTEXT;

	static {
		try {
			CONTEXT = JAXBContext.newInstance(ch.e_dec.xml.schema.edec.v4.ObjectFactory.class,
					ch.e_dec.xml.schema.edecresponse.v4.ObjectFactory.class,
					ch.e_dec.xml.schema.edecreceiptresponse.v3.ObjectFactory.class,
					ch.e_dec.xml.schema.edecbordereauresponse.v1.ObjectFactory.class);
		} catch (JAXBException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private Xml() {
	}

	static void write(Object root, Path file) throws JAXBException {
		Marshaller marshaller = CONTEXT.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.marshal(root, file.toFile());
	}

	static <T> T read(Path file, Class<T> type) throws JAXBException {
		return CONTEXT.createUnmarshaller().unmarshal(new StreamSource(file.toFile()), type).getValue();
	}

	private static <T> T read(String xml, Class<T> type) throws JAXBException {
		return CONTEXT.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), type).getValue();
	}

	/**
	 * A descriptions element of the schema the given DescriptionType class belongs to, holding one
	 * English text.
	 */
	static <T> T descriptions(Class<T> type, String text) throws JAXBException {
		String namespace = type.getPackage().getAnnotation(XmlSchema.class).namespace();
		return read("<descriptions xmlns=\"" + namespace + "\"><description language=\"en\">"
				+ text.replace("&", "&amp;").replace("<", "&lt;") + "</description></descriptions>", type);
	}

	/**
	 * Carries an object of one e-dec schema over into a class of another: every element that has
	 * the same name there is taken over, the others are left out.
	 */
	static <T> T convert(Object source, String targetNamespace, Class<T> target) throws JAXBException {
		DOMResult result = new DOMResult();
		@SuppressWarnings({ "unchecked", "rawtypes" })
		JAXBElement<?> element = new JAXBElement(new QName("source"), source.getClass(), source);
		CONTEXT.createMarshaller().marshal(element, result);
		Element root = ((Document) result.getNode()).getDocumentElement();
		moveToNamespace(root, targetNamespace);
		return CONTEXT.createUnmarshaller().unmarshal(root, target).getValue();
	}

	private static void moveToNamespace(Element element, String namespace) {
		Element renamed = (Element) element.getOwnerDocument().renameNode(element, namespace, element.getLocalName());
		NodeList children = renamed.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child instanceof Element) {
				moveToNamespace((Element) child, namespace);
			}
		}
	}

	/**
	 * Checks a document against a schema the client ships and for empty values, which the
	 * stand-in takes for missing ones (that schema has no length limits).
	 *
	 * @param xsd a schema beside the client's WSDLs, e.g. "edec_v4.xsd"
	 * @return the messages of every error in the document, none when it is valid
	 */
	static List<String> validate(Object root, String xsd) throws Exception {
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		Schema schema = factory.newSchema(EZVService.class.getResource("wsdl/" + xsd));
		Validator validator = schema.newValidator();
		final List<String> errors = new ArrayList<>();
		validator.setErrorHandler(new ErrorHandler() {

			@Override
			public void warning(SAXParseException e) {
			}

			@Override
			public void error(SAXParseException e) {
				errors.add(e.getMessage());
			}

			@Override
			public void fatalError(SAXParseException e) {
				errors.add(e.getMessage());
			}
		});
		DOMResult document = new DOMResult();
		CONTEXT.createMarshaller().marshal(root, document);
		validator.validate(new DOMSource(document.getNode()));
		addEmptyElements(((Document) document.getNode()).getDocumentElement(), "", errors);
		return errors;
	}

	private static void addEmptyElements(Element element, String path, List<String> errors) {
		String elementPath = path + "/" + element.getLocalName();
		boolean leaf = true;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				leaf = false;
				addEmptyElements((Element) child, elementPath, errors);
			}
		}
		if (leaf && element.getTextContent().trim().isEmpty()) {
			errors.add("Element " + elementPath + " is empty.");
		}
	}

	static XMLGregorianCalendar date(GregorianCalendar now) {
		return factory().newXMLGregorianCalendarDate(now.get(GregorianCalendar.YEAR),
				now.get(GregorianCalendar.MONTH) + 1, now.get(GregorianCalendar.DAY_OF_MONTH),
				DatatypeConstants.FIELD_UNDEFINED);
	}

	static XMLGregorianCalendar time(GregorianCalendar now) {
		return factory().newXMLGregorianCalendarTime(now.get(GregorianCalendar.HOUR_OF_DAY),
				now.get(GregorianCalendar.MINUTE), now.get(GregorianCalendar.SECOND), DatatypeConstants.FIELD_UNDEFINED);
	}

	/**
	 * The calendar day of a date, whatever time zone it carries or lacks.
	 */
	static LocalDate day(XMLGregorianCalendar date) {
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
	}

	private static DatatypeFactory factory() {
		try {
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
