package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for RuleErrorType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RuleErrorType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="traderDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="traderReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="requestorTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="selectionCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="declarant" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}DeclarantType"/&gt;
 *         &lt;element name="ruleEngine" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="reference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="error" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="ruleName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}ruleID" minOccurs="0"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}ruleVersion" minOccurs="0"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}errorCode" minOccurs="0"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}checkType" minOccurs="0"/&gt;
 *                   &lt;element name="reference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}referencedElements" minOccurs="0"/&gt;
 *                   &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}descriptions" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleErrorType", propOrder = { "traderDeclarationNumber", "traderReference",
		"requestorTraderIdentificationNumber", "selectionCorrelationID", "customsDeclarationNumber", "declarant",
		"ruleEngine", "error" })
public class RuleErrorType {

	// Fields are bound directly and must match the propOrder list. traderDeclarationNumber,
	// declarant and error are required by the schema; the rest are optional and stay null when
	// absent.
	@XmlElement(required = true)
	protected String traderDeclarationNumber;
	protected String traderReference;
	protected String requestorTraderIdentificationNumber;
	protected String selectionCorrelationID;
	// Optional here, but required in GoodsDeclarationStatusType. Code shared between the two has
	// to allow null.
	protected String customsDeclarationNumber;
	// Required, yet null after unmarshalling input that lacks it unless a schema is set for
	// validation.
	@XmlElement(required = true)
	protected DeclarantType declarant;
	// Null when the input has no ruleEngine element; check before calling getName().
	protected RuleErrorType.RuleEngine ruleEngine;
	// The schema needs at least one error entry. The list still starts null and can end up empty,
	// and an empty list marshals to no error elements.
	@XmlElement(required = true)
	protected List<RuleErrorType.Error> error;

	/**
	 * Gets the value of the traderDeclarationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderDeclarationNumber() {
		return traderDeclarationNumber;
	}

	/**
	 * Sets the value of the traderDeclarationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderDeclarationNumber(String value) {
		this.traderDeclarationNumber = value;
	}

	/**
	 * Gets the value of the traderReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderReference() {
		return traderReference;
	}

	/**
	 * Sets the value of the traderReference property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderReference(String value) {
		this.traderReference = value;
	}

	/**
	 * Gets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestorTraderIdentificationNumber() {
		return requestorTraderIdentificationNumber;
	}

	/**
	 * Sets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRequestorTraderIdentificationNumber(String value) {
		this.requestorTraderIdentificationNumber = value;
	}

	/**
	 * Gets the value of the selectionCorrelationID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSelectionCorrelationID() {
		return selectionCorrelationID;
	}

	/**
	 * Sets the value of the selectionCorrelationID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSelectionCorrelationID(String value) {
		this.selectionCorrelationID = value;
	}

	/**
	 * Gets the value of the customsDeclarationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomsDeclarationNumber() {
		return customsDeclarationNumber;
	}

	/**
	 * Sets the value of the customsDeclarationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCustomsDeclarationNumber(String value) {
		this.customsDeclarationNumber = value;
	}

	/**
	 * Gets the value of the declarant property.
	 * 
	 * @return possible object is {@link DeclarantType }
	 * 
	 */
	public DeclarantType getDeclarant() {
		return declarant;
	}

	/**
	 * Sets the value of the declarant property.
	 * 
	 * @param value allowed object is {@link DeclarantType }
	 * 
	 */
	public void setDeclarant(DeclarantType value) {
		this.declarant = value;
	}

	/**
	 * Gets the value of the ruleEngine property.
	 * 
	 * @return possible object is {@link RuleErrorType.RuleEngine }
	 * 
	 */
	public RuleErrorType.RuleEngine getRuleEngine() {
		return ruleEngine;
	}

	/**
	 * Sets the value of the ruleEngine property.
	 * 
	 * @param value allowed object is {@link RuleErrorType.RuleEngine }
	 * 
	 */
	public void setRuleEngine(RuleErrorType.RuleEngine value) {
		this.ruleEngine = value;
	}

	/**
	 * Gets the value of the error property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the error property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getError().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RuleErrorType.Error }
	 * 
	 * 
	 */
	public List<RuleErrorType.Error> getError() {
		// Created on first access, so callers never see null; iterate it without a null check.
		if (error == null) {
			error = new ArrayList<RuleErrorType.Error>();
		}
		return this.error;
	}

	/**
	 * 
	 * 
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="ruleName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}ruleID" minOccurs="0"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}ruleVersion" minOccurs="0"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}errorCode" minOccurs="0"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}checkType" minOccurs="0"/&gt;
	 *         &lt;element name="reference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}referencedElements" minOccurs="0"/&gt;
	 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}descriptions" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "ruleName", "ruleID", "ruleVersion", "errorCode", "checkType", "reference",
			"referencedElements", "descriptions" })
	public static class Error {

		// ruleName is the only required element of an error entry. Every other field is null when
		// its element is absent.
		@XmlElement(required = true)
		protected String ruleName;
		// ruleID, ruleVersion and errorCode refer to global elements bound to Object, so their
		// runtime class depends on the input. Without an xsi:type on the element, JAXB can hand
		// back a DOM Element rather than a String or a number. Check with instanceof before
		// casting.
		protected Object ruleID;
		protected Object ruleVersion;
		protected Object errorCode;
		// Unlike the three fields above, checkType is bound to String and needs no runtime type
		// check.
		protected String checkType;
		protected String reference;
		// The referenced names sit inside a wrapper object. Chaining
		// getReferencedElements().getReferencedElement() needs a null check on the wrapper first,
		// because the element is optional.
		protected ReferencedElementType referencedElements;
		// Optional wrapper like referencedElements; null when the input has no descriptions
		// element.
		protected DescriptionType descriptions;

		/**
		 * Gets the value of the ruleName property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getRuleName() {
			return ruleName;
		}

		/**
		 * Sets the value of the ruleName property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setRuleName(String value) {
			this.ruleName = value;
		}

		/**
		 * Gets the value of the ruleID property.
		 * 
		 * @return possible object is {@link Object }
		 * 
		 */
		public Object getRuleID() {
			return ruleID;
		}

		/**
		 * Sets the value of the ruleID property.
		 * 
		 * @param value allowed object is {@link Object }
		 * 
		 */
		public void setRuleID(Object value) {
			this.ruleID = value;
		}

		/**
		 * Gets the value of the ruleVersion property.
		 * 
		 * @return possible object is {@link Object }
		 * 
		 */
		public Object getRuleVersion() {
			return ruleVersion;
		}

		/**
		 * Sets the value of the ruleVersion property.
		 * 
		 * @param value allowed object is {@link Object }
		 * 
		 */
		public void setRuleVersion(Object value) {
			this.ruleVersion = value;
		}

		/**
		 * Gets the value of the errorCode property.
		 * 
		 * @return possible object is {@link Object }
		 * 
		 */
		public Object getErrorCode() {
			return errorCode;
		}

		/**
		 * Sets the value of the errorCode property.
		 * 
		 * @param value allowed object is {@link Object }
		 * 
		 */
		public void setErrorCode(Object value) {
			this.errorCode = value;
		}

		/**
		 * Gets the value of the checkType property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCheckType() {
			return checkType;
		}

		/**
		 * Sets the value of the checkType property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setCheckType(String value) {
			this.checkType = value;
		}

		/**
		 * Gets the value of the reference property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReference() {
			return reference;
		}

		/**
		 * Sets the value of the reference property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setReference(String value) {
			this.reference = value;
		}

		/**
		 * Gets the value of the referencedElements property.
		 * 
		 * @return possible object is {@link ReferencedElementType }
		 * 
		 */
		public ReferencedElementType getReferencedElements() {
			return referencedElements;
		}

		/**
		 * Sets the value of the referencedElements property.
		 * 
		 * @param value allowed object is {@link ReferencedElementType }
		 * 
		 */
		public void setReferencedElements(ReferencedElementType value) {
			this.referencedElements = value;
		}

		/**
		 * Gets the value of the descriptions property.
		 * 
		 * @return possible object is {@link DescriptionType }
		 * 
		 */
		public DescriptionType getDescriptions() {
			return descriptions;
		}

		/**
		 * Sets the value of the descriptions property.
		 * 
		 * @param value allowed object is {@link DescriptionType }
		 * 
		 */
		public void setDescriptions(DescriptionType value) {
			this.descriptions = value;
		}

	}

	/**
	 * 
	 * 
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="reference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "name", "reference" })
	public static class RuleEngine {

		// name is required; reference is optional and null when absent. This reference field is
		// separate from the one in Error.
		@XmlElement(required = true)
		protected String name;
		protected String reference;

		/**
		 * Gets the value of the name property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getName() {
			return name;
		}

		/**
		 * Sets the value of the name property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setName(String value) {
			this.name = value;
		}

		/**
		 * Gets the value of the reference property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReference() {
			return reference;
		}

		/**
		 * Sets the value of the reference property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setReference(String value) {
			this.reference = value;
		}

	}

}
