package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Beanstandung
 * 
 * <p>Java class for ErrorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = { "message", "errorLine", "errorColumn", "elementName" })
public class ErrorType {

	// Field access means JAXB reads and writes these fields directly and bypasses the accessors.
	// Message is the only element marked required, yet setMessage still accepts null, and nothing
	// here checks the rule.
	@XmlElement(required = true)
	protected String message;
	// Line and column stay null when their elements are absent. BigInteger holds any integer the
	// XML carries without overflow.
	protected BigInteger errorLine;
	protected BigInteger errorColumn;
	protected String elementName;

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessage(String value) {
		this.message = value;
	}

	/**
	 * Gets the value of the errorLine property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getErrorLine() {
		return errorLine;
	}

	/**
	 * Sets the value of the errorLine property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setErrorLine(BigInteger value) {
		this.errorLine = value;
	}

	/**
	 * Gets the value of the errorColumn property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getErrorColumn() {
		return errorColumn;
	}

	/**
	 * Sets the value of the errorColumn property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setErrorColumn(BigInteger value) {
		this.errorColumn = value;
	}

	/**
	 * Gets the value of the elementName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getElementName() {
		return elementName;
	}

	/**
	 * Sets the value of the elementName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setElementName(String value) {
		this.elementName = value;
	}

}
