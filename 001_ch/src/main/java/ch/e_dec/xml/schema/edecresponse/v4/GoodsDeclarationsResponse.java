package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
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
 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}goodsDeclarationAcceptance" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}goodsDeclarationRejection" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}goodsDeclarationStatus" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "goodsDeclarationAcceptance", "goodsDeclarationRejection", "goodsDeclarationStatus" })
@XmlRootElement(name = "goodsDeclarationsResponse")
public class GoodsDeclarationsResponse {

	// This class is the goodsDeclarationsResponse root and has the same content model as
	// SelectionAndTransitResponse; only the root element name tells them apart. The lists are
	// written in schema order: every acceptance, then every rejection, then every status, whatever
	// order the objects were added in. Order within each list is kept. Each list stays null until
	// its getter runs.
	protected List<GoodsDeclarationAcceptanceType> goodsDeclarationAcceptance;
	protected List<GoodsDeclarationRejectionType> goodsDeclarationRejection;
	protected List<GoodsDeclarationStatusType> goodsDeclarationStatus;
	// Required attribute with no default. A null value is left out of the output, and the schema
	// does not allow a document without it, so set it before marshalling.
	@XmlAttribute(name = "schemaVersion", required = true)
	protected String schemaVersion;

	/**
	 * Gets the value of the goodsDeclarationAcceptance property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the goodsDeclarationAcceptance property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGoodsDeclarationAcceptance().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GoodsDeclarationAcceptanceType }
	 * 
	 * 
	 */
	public List<GoodsDeclarationAcceptanceType> getGoodsDeclarationAcceptance() {
		// Lazy creation: this never returns null. An absent or empty list produces no
		// goodsDeclarationAcceptance elements in the output.
		if (goodsDeclarationAcceptance == null) {
			goodsDeclarationAcceptance = new ArrayList<GoodsDeclarationAcceptanceType>();
		}
		return this.goodsDeclarationAcceptance;
	}

	/**
	 * Gets the value of the goodsDeclarationRejection property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the goodsDeclarationRejection property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGoodsDeclarationRejection().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GoodsDeclarationRejectionType }
	 * 
	 * 
	 */
	public List<GoodsDeclarationRejectionType> getGoodsDeclarationRejection() {
		if (goodsDeclarationRejection == null) {
			goodsDeclarationRejection = new ArrayList<GoodsDeclarationRejectionType>();
		}
		return this.goodsDeclarationRejection;
	}

	/**
	 * Gets the value of the goodsDeclarationStatus property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the goodsDeclarationStatus property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGoodsDeclarationStatus().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GoodsDeclarationStatusType }
	 * 
	 * 
	 */
	public List<GoodsDeclarationStatusType> getGoodsDeclarationStatus() {
		if (goodsDeclarationStatus == null) {
			goodsDeclarationStatus = new ArrayList<GoodsDeclarationStatusType>();
		}
		return this.goodsDeclarationStatus;
	}

	/**
	 * Gets the value of the schemaVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSchemaVersion() {
		return schemaVersion;
	}

	/**
	 * Sets the value of the schemaVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSchemaVersion(String value) {
		this.schemaVersion = value;
	}

}
