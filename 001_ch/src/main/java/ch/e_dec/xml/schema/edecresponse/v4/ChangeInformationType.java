package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for ChangeInformationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="ChangeInformationType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}update" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}append" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}insert-after" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}remove" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeInformationType", propOrder = {
    "update",
    "append",
    "insertAfter",
    "remove"
})
public class ChangeInformationType {

    // All four lists are optional and unbounded. propOrder writes every update before any append,
    // then insert-after, then remove, as the schema sequence requires. Order is therefore kept
    // within each list but not across the four kinds.
    protected List<ChangeInformationType.Update> update;
    protected List<ChangeInformationType.Append> append;
    // A hyphen is not allowed in a Java name, so the XML name insert-after is given here. The
    // other lists take their field names as element names.
    @XmlElement(name = "insert-after")
    protected List<ChangeInformationType.InsertAfter> insertAfter;
    protected List<ChangeInformationType.Remove> remove;

    /**
     * Gets the value of the update property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the update property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUpdate().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ChangeInformationType.Update }
     * 
     * 
     */
    public List<ChangeInformationType.Update> getUpdate() {
        // The list is created on first use, so getters never return null. An empty list writes
        // nothing, which the schema allows because every list here has minOccurs zero.
        if (update == null) {
            update = new ArrayList<ChangeInformationType.Update>();
        }
        return this.update;
    }

    /**
     * Gets the value of the append property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the append property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAppend().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ChangeInformationType.Append }
     * 
     * 
     */
    public List<ChangeInformationType.Append> getAppend() {
        // Same lazy creation as getUpdate. An empty append list produces no append elements.
        if (append == null) {
            append = new ArrayList<ChangeInformationType.Append>();
        }
        return this.append;
    }

    /**
     * Gets the value of the insertAfter property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the insertAfter property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInsertAfter().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ChangeInformationType.InsertAfter }
     * 
     * 
     */
    public List<ChangeInformationType.InsertAfter> getInsertAfter() {
        // Same lazy creation. Entries are written under the element name insert-after, not
        // insertAfter.
        if (insertAfter == null) {
            insertAfter = new ArrayList<ChangeInformationType.InsertAfter>();
        }
        return this.insertAfter;
    }

    /**
     * Gets the value of the remove property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the remove property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRemove().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ChangeInformationType.Remove }
     * 
     * 
     */
    public List<ChangeInformationType.Remove> getRemove() {
        // Same lazy creation. Each Remove becomes one remove element.
        if (remove == null) {
            remove = new ArrayList<ChangeInformationType.Remove>();
        }
        return this.remove;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>{@code
     * <complexType>
     *   <complexContent>
     *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       <sequence>
     *         <any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
     *       </sequence>
     *       <attribute name="select" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       <attribute name="child" type="{http://www.w3.org/2001/XMLSchema}integer" />
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Append {

        // With lax handling, child elements known to the JAXB context become bound objects, and
        // all others are kept as DOM elements. The list can therefore mix both kinds, and it may
        // hold any number of children, including none.
        @XmlAnyElement(lax = true)
        protected List<Object> any;
        // The schema requires select, but nothing here stops it from being null. A null attribute
        // is just not written, and only schema validation catches that.
        @XmlAttribute(name = "select", required = true)
        protected String select;
        // child is an optional xs:integer held as BigInteger, so any size fits and no range is
        // checked. null means the attribute is absent.
        @XmlAttribute(name = "child")
        protected BigInteger child;

        /**
         * Gets the value of the any property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the any property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAny().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Object }
         * 
         * 
         */
        public List<Object> getAny() {
            // Created on first access. Objects added here must be bound classes or DOM elements to
            // be marshalled as children.
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

        /**
         * Gets the value of the select property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSelect() {
            return select;
        }

        /**
         * Sets the value of the select property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSelect(String value) {
            this.select = value;
        }

        /**
         * Gets the value of the child property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getChild() {
            return child;
        }

        /**
         * Sets the value of the child property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setChild(BigInteger value) {
            this.child = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>{@code
     * <complexType>
     *   <complexContent>
     *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       <sequence>
     *         <any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
     *       </sequence>
     *       <attribute name="select" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class InsertAfter {

        // The content is lax, as in Append, but this type has no child attribute.
        @XmlAnyElement(lax = true)
        protected List<Object> any;
        // select is required by the schema, but a null value is silently omitted on output.
        @XmlAttribute(name = "select", required = true)
        protected String select;

        /**
         * Gets the value of the any property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the any property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAny().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Object }
         * 
         * 
         */
        public List<Object> getAny() {
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

        /**
         * Gets the value of the select property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSelect() {
            return select;
        }

        /**
         * Sets the value of the select property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSelect(String value) {
            this.select = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>{@code
     * <complexType>
     *   <complexContent>
     *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       <attribute name="select" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Remove {

        /**
         * Remove carries no content, only the required select attribute, so it marshals as an
         * empty element.
         */
        @XmlAttribute(name = "select", required = true)
        protected String select;

        /**
         * Gets the value of the select property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSelect() {
            return select;
        }

        /**
         * Sets the value of the select property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSelect(String value) {
            this.select = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>{@code
     * <complexType>
     *   <simpleContent>
     *     <extension base="<http://www.w3.org/2001/XMLSchema>string">
     *       <attribute name="select" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     </extension>
     *   </simpleContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Update {

        // XmlValue makes this field the text content of the element. A class with an XmlValue
        // field may hold only attributes besides it, never child elements.
        @XmlValue
        protected String value;
        // select is the only attribute. It is required by the schema and not checked for null
        // here.
        @XmlAttribute(name = "select", required = true)
        protected String select;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the select property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSelect() {
            return select;
        }

        /**
         * Sets the value of the select property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSelect(String value) {
            this.select = value;
        }

    }

}
