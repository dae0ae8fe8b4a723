package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Nicht-Zollrecht Objekt
 * 
 * <p>Java class for NonCustomsLawType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonCustomsLawType", propOrder = { "nonCustomsLawType" })
public class NonCustomsLawType {

	// This is the only element of the type, and it is required, although the setter accepts null.
	// Wrapping the code in its own type lets a goods item hold a list of them.
	@XmlElement(required = true)
	protected BigInteger nonCustomsLawType;

	/**
	 * Gets the value of the nonCustomsLawType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNonCustomsLawType() {
		return nonCustomsLawType;
	}

	/**
	 * Sets the value of the nonCustomsLawType property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNonCustomsLawType(BigInteger value) {
		this.nonCustomsLawType = value;
	}

}
