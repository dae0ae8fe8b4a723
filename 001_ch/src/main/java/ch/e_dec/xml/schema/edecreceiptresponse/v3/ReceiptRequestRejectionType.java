package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ReceiptRequestRejectionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiptRequestRejectionType", propOrder = { "rejectionDate", "rejectionTime", "errors",
		"otherElements" })
public class ReceiptRequestRejectionType {

	// The rejection date (xs:date) and rejection time (xs:time) are separate fields. Any timezone
	// must be handled when they are combined.
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar rejectionDate;
	@XmlElement(required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar rejectionTime;
	// errors is required, but both of its parts are optional, so an Errors object with neither
	// part set can exist here.
	@XmlElement(required = true)
	protected Errors errors;
	// otherElements is a List<Object>, so any item compiles. Marshalling fails for an item whose
	// class the JAXBContext does not know.
	protected List<Object> otherElements;

	/**
	 * Gets the value of the rejectionDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRejectionDate() {
		return rejectionDate;
	}

	/**
	 * Sets the value of the rejectionDate property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRejectionDate(XMLGregorianCalendar value) {
		this.rejectionDate = value;
	}

	/**
	 * Gets the value of the rejectionTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRejectionTime() {
		return rejectionTime;
	}

	/**
	 * Sets the value of the rejectionTime property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRejectionTime(XMLGregorianCalendar value) {
		this.rejectionTime = value;
	}

	/**
	 * Gets the value of the errors property.
	 * 
	 * @return possible object is {@link Errors }
	 * 
	 */
	public Errors getErrors() {
		return errors;
	}

	/**
	 * Sets the value of the errors property.
	 * 
	 * @param value allowed object is {@link Errors }
	 * 
	 */
	public void setErrors(Errors value) {
		this.errors = value;
	}

	/**
	 * Gets the value of the otherElements property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the otherElements property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOtherElements().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOtherElements() {
		// The list is created on first access, so the getter never returns null. An empty list
		// writes no elements.
		if (otherElements == null) {
			otherElements = new ArrayList<Object>();
		}
		return this.otherElements;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "xmlSchemaErrors", "ruleErrors" })
	public static class Errors {

		// The name is given explicitly because the XML element is XMLSchemaErrors while the field
		// is xmlSchemaErrors. propOrder refers to the field name, not the element name.
		@XmlElement(name = "XMLSchemaErrors")
		protected XMLSchemaErrorType xmlSchemaErrors;
		// Optional. Null means no ruleErrors element is written.
		protected RuleErrorType ruleErrors;

		/**
		 * Gets the value of the xmlSchemaErrors property.
		 * 
		 * @return possible object is {@link XMLSchemaErrorType }
		 * 
		 */
		public XMLSchemaErrorType getXMLSchemaErrors() {
			return xmlSchemaErrors;
		}

		/**
		 * Sets the value of the xmlSchemaErrors property.
		 * 
		 * @param value allowed object is {@link XMLSchemaErrorType }
		 * 
		 */
		public void setXMLSchemaErrors(XMLSchemaErrorType value) {
			this.xmlSchemaErrors = value;
		}

		/**
		 * Gets the value of the ruleErrors property.
		 * 
		 * @return possible object is {@link RuleErrorType }
		 * 
		 */
		public RuleErrorType getRuleErrors() {
			return ruleErrors;
		}

		/**
		 * Sets the value of the ruleErrors property.
		 * 
		 * @param value allowed object is {@link RuleErrorType }
		 * 
		 */
		public void setRuleErrors(RuleErrorType value) {
			this.ruleErrors = value;
		}

	}

}
