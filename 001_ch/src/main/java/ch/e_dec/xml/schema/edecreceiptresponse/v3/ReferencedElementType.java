package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Referenced element.
 * 
 * <p>
 * Java class for ReferencedElementType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferencedElementType", propOrder = { "referencedElement" })
public class ReferencedElementType {

	// Marked required, so at least one referencedElement is expected. The list may still be empty
	// in this object.
	@XmlElement(required = true)
	protected List<DescriptionType> referencedElement;

	/**
	 * Gets the value of the referencedElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the referencedElement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReferencedElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DescriptionType }
	 * 
	 * 
	 */
	public List<DescriptionType> getReferencedElement() {
		// The list is created on first access, so the getter never returns null. There is no
		// setter, so add or clear entries through the returned list.
		if (referencedElement == null) {
			referencedElement = new ArrayList<DescriptionType>();
		}
		return this.referencedElement;
	}

}
