package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Complex Type for XML Schema Error.
 * 
 * <p>Java class for XMLSchemaErrorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLSchemaErrorType", propOrder = {
    "schema",
    "parser",
    "error"
})
public class XMLSchemaErrorType {

    // Schema, parser and at least one error are marked required. None of this is checked here, and
    // null values are left out on marshal.
    @XmlElement(required = true)
    protected XMLSchemaErrorType.Schema schema;
    @XmlElement(required = true)
    protected XMLSchemaErrorType.Parser parser;
    // Each entry is a shared ErrorType with a message and an optional position. The order of
    // entries is kept on marshal and unmarshal.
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
        // The list is created on first access, so getError never returns null. An empty list
        // writes no error elements.
        if (error == null) {
            error = new ArrayList<ErrorType>();
        }
        return this.error;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "reference"
    })
    public static class Parser {

        @XmlElement(required = true)
        protected String name;
        // anyURI only shapes the schema type. The String is not parsed as a URI, so any text can
        // be set and is written unchanged.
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
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "location",
        "namespace",
        "version"
    })
    public static class Schema {

        // location is required, while namespace and version are optional. Both URI fields are
        // plain Strings with no URI check.
        @XmlElement(required = true)
        @XmlSchemaType(name = "anyURI")
        protected String location;
        @XmlSchemaType(name = "anyURI")
        protected String namespace;
        // version is a free string, so values compare as text. For example, "1.10" sorts before
        // "1.9".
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
