package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for XMLSchemaErrorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="XMLSchemaErrorType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="schema">
 *           <complexType>
 *             <complexContent>
 *               <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 <sequence>
 *                   <element name="location" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *                   <element name="namespace" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *                   <element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                 </sequence>
 *               </restriction>
 *             </complexContent>
 *           </complexType>
 *         </element>
 *         <element name="parser">
 *           <complexType>
 *             <complexContent>
 *               <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 <sequence>
 *                   <element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   <element name="reference" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *                 </sequence>
 *               </restriction>
 *             </complexContent>
 *           </complexType>
 *         </element>
 *         <element name="error" type="{http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3}ErrorType" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLSchemaErrorType", propOrder = {
    "schema",
    "parser",
    "error"
})
public class XMLSchemaErrorType {

    // The class uses field access, so JAXB reads and writes these fields directly and never calls
    // the getters or setters below when it marshals or unmarshals. The required flag is only
    // enforced when a schema is set for validation. Without one, a null schema is simply left out
    // of the output.
    @XmlElement(required = true)
    protected XMLSchemaErrorType.Schema schema;
    // parser is required, like schema. propOrder writes schema, then parser, then the error list,
    // and its entries must match these field names exactly or the JAXB context fails to build.
    @XmlElement(required = true)
    protected XMLSchemaErrorType.Parser parser;
    // The schema gives error no minOccurs, so at least one entry is expected. An empty list writes
    // no error element at all, and a validating marshaller rejects that.
    @XmlElement(required = true)
    protected List<ErrorType> error;

    /**
     * Gets the value of the schema property.
     * 
     * @return
     *     possible object is
     *     {@link XMLSchemaErrorType.Schema }
     *     
     */
    public XMLSchemaErrorType.Schema getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLSchemaErrorType.Schema }
     *     
     */
    public void setSchema(XMLSchemaErrorType.Schema value) {
        this.schema = value;
    }

    /**
     * Gets the value of the parser property.
     * 
     * @return
     *     possible object is
     *     {@link XMLSchemaErrorType.Parser }
     *     
     */
    public XMLSchemaErrorType.Parser getParser() {
        return parser;
    }

    /**
     * Sets the value of the parser property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLSchemaErrorType.Parser }
     *     
     */
    public void setParser(XMLSchemaErrorType.Parser value) {
        this.parser = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the error property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getError().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ErrorType }
     * 
     * 
     */
    public List<ErrorType> getError() {
        // The list is created on first access, so callers never get null and can add to it
        // straight away. After unmarshalling, the field already holds the list JAXB built, and
        // that same list is returned.
        if (error == null) {
            error = new ArrayList<ErrorType>();
        }
        return this.error;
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
     *         <element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         <element name="reference" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
     *       </sequence>
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "reference"
    })
    public static class Parser {

        // name is required. reference is optional, stays null when its element is absent, and is
        // then not written.
        @XmlElement(required = true)
        protected String name;
        // The anyURI schema type is kept as a plain String, so nothing here checks or resolves the
        // value as a URI.
        @XmlSchemaType(name = "anyURI")
        protected String reference;

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the reference property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getReference() {
            return reference;
        }

        /**
         * Sets the value of the reference property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setReference(String value) {
            this.reference = value;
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
     *         <element name="location" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
     *         <element name="namespace" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
     *         <element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       </sequence>
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "location",
        "namespace",
        "version"
    })
    public static class Schema {

        // location is required. namespace and version are optional and remain null when their
        // elements are missing.
        @XmlElement(required = true)
        @XmlSchemaType(name = "anyURI")
        protected String location;
        // Like location, namespace is an anyURI held as an unchecked String.
        @XmlSchemaType(name = "anyURI")
        protected String namespace;
        // version is an ordinary string, and no format is imposed on it.
        protected String version;

        /**
         * Gets the value of the location property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLocation() {
            return location;
        }

        /**
         * Sets the value of the location property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLocation(String value) {
            this.location = value;
        }

        /**
         * Gets the value of the namespace property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNamespace() {
            return namespace;
        }

        /**
         * Sets the value of the namespace property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNamespace(String value) {
            this.namespace = value;
        }

        /**
         * Gets the value of the version property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVersion() {
            return version;
        }

        /**
         * Sets the value of the version property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVersion(String value) {
            this.version = value;
        }

    }

}
