package ch.e_dec.xml.schema.edecbordereauresponse.v1;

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
 * Java class for BordereauRequestRejectionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BordereauRequestRejectionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="rejectionDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *         &lt;element name="rejectionTime" type="{http://www.w3.org/2001/XMLSchema}time"/&gt;
 *         &lt;element name="errors"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/eDecCommon/v1}XMLSchemaErrors"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/eDecCommon/v1}ruleErrors"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="otherElements" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BordereauRequestRejectionType", propOrder = {
		"rejectionDate",
		"rejectionTime",
		"errors",
		"otherElements"
})
public class BordereauRequestRejectionType {

	// Rejection answer. The date, the time and the errors wrapper are required. otherElements is
	// optional, open content.
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar rejectionDate;
	@XmlElement(required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar rejectionTime;
	// The errors wrapper is required, and the schema sequence also requires both of its children.
	// Both fields inside it are still plain nullable references, so nothing in Java enforces their
	// presence.
	@XmlElement(required = true)
	protected BordereauRequestRejectionType.Errors errors;
	// Holds xs:anyType content, so the list is typed Object. Code that reads it must check the
	// runtime type of each entry.
	protected List<Object> otherElements;

	/**
	 * Gets the value of the rejectionDate property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRejectionDate() {
		return rejectionDate;
	}

	/**
	 * Sets the value of the rejectionDate property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRejectionDate(XMLGregorianCalendar value) {
		this.rejectionDate = value;
	}

	/**
	 * Gets the value of the rejectionTime property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRejectionTime() {
		return rejectionTime;
	}

	/**
	 * Sets the value of the rejectionTime property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRejectionTime(XMLGregorianCalendar value) {
		this.rejectionTime = value;
	}

	/**
	 * Gets the value of the errors property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauRequestRejectionType.Errors }
	 * 
	 */
	public BordereauRequestRejectionType.Errors getErrors() {
		return errors;
	}

	/**
	 * Sets the value of the errors property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauRequestRejectionType.Errors }
	 * 
	 */
	public void setErrors(BordereauRequestRejectionType.Errors value) {
		this.errors = value;
	}

	/**
	 * Gets the value of the otherElements property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the otherElements property.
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
		// Never returns null. It returns the live list, and any additions are marshalled after
		// errors.
		if (otherElements == null) {
			otherElements = new ArrayList<>();
		}
		return this.otherElements;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/eDecCommon/v1}XMLSchemaErrors"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/eDecCommon/v1}ruleErrors"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"xmlSchemaErrors",
			"ruleErrors"
	})
	public static class Errors {

		// propOrder refers to this field by its Java name, xmlSchemaErrors. The XML element is
		// named XMLSchemaErrors, and the accessors are getXMLSchemaErrors and setXMLSchemaErrors.
		// Keep all of these in step when renaming.
		@XmlElement(name = "XMLSchemaErrors")
		protected XMLSchemaErrorType xmlSchemaErrors;
		protected RuleErrorType ruleErrors;

		/**
		 * Gets the value of the xmlSchemaErrors property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLSchemaErrorType }
		 * 
		 */
		public XMLSchemaErrorType getXMLSchemaErrors() {
			return xmlSchemaErrors;
		}

		/**
		 * Sets the value of the xmlSchemaErrors property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link XMLSchemaErrorType }
		 * 
		 */
		public void setXMLSchemaErrors(XMLSchemaErrorType value) {
			this.xmlSchemaErrors = value;
		}

		/**
		 * Gets the value of the ruleErrors property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link RuleErrorType }
		 * 
		 */
		public RuleErrorType getRuleErrors() {
			return ruleErrors;
		}

		/**
		 * Sets the value of the ruleErrors property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link RuleErrorType }
		 * 
		 */
		public void setRuleErrors(RuleErrorType value) {
			this.ruleErrors = value;
		}

	}

}
