package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for XMLSchemaErrorType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLSchemaErrorType", propOrder = {
    "schema",
    "parser",
    "error"
})
public class XMLSchemaErrorType {

    // All three fields are required by the schema but may still be null after construction. The
    // setters do not check for null.
    @XmlElement(required = true)
    protected Schema schema;
    @XmlElement(required = true)
    protected Parser parser;
    // There is no setter for the list. With FIELD access, JAXB fills this field directly, and
    // callers change it only through the live list returned by getError().
    @XmlElement(required = true)
    protected List<Error> error;

    /**
     * Gets the value of the schema property.
     */
    public Schema getSchema() {
        return schema;
    }

    // Replaces the whole Schema object. Any earlier reference held by a caller is no longer
    // attached to this error.
    public void setSchema(Schema value) {
        this.schema = value;
    }

    /**
     * Gets the value of the parser property.
     */
    public Parser getParser() {
        return parser;
    }

    public void setParser(Parser value) {
        this.parser = value;
    }

    /**
     * Gets the value of the error property.
     */
    public List<Error> getError() {
        // The list is created on first access, so this getter never returns null. An empty list is
        // indistinguishable from one that was never read.
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Error
        extends ErrorType
    {


    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "reference"
    })
    public static class Parser {

        // The parser name is the only required part of Parser; reference may stay null.
        @XmlElement(required = true)
        protected String name;
        // Typed as anyURI in the schema but held as a plain String. No URI parsing or validation
        // happens on set or get.
        @XmlSchemaType(name = "anyURI")
        protected String reference;

        /**
         * Gets the value of the name property.
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the reference property.
         */
        public String getReference() {
            return reference;
        }

        /**
         * Sets the value of the reference property.
         */
        public void setReference(String value) {
            this.reference = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "location",
        "namespace",
        "version"
    })
    public static class Schema {

        // Location is the only required element of Schema. Namespace and version are optional and
        // may be null.
        @XmlElement(required = true)
        @XmlSchemaType(name = "anyURI")
        protected String location;
        @XmlSchemaType(name = "anyURI")
        protected String namespace;
        // The version is free text here, not a number. Compare it as a String.
        protected String version;

        /**
         * Gets the value of the location property.
         */
        public String getLocation() {
            return location;
        }

        /**
         * Sets the value of the location property.
         */
        public void setLocation(String value) {
            this.location = value;
        }

        /**
         * Gets the value of the namespace property.
         */
        public String getNamespace() {
            return namespace;
        }

        /**
         * Sets the value of the namespace property.
         */
        public void setNamespace(String value) {
            this.namespace = value;
        }

        /**
         * Gets the value of the version property.
         */
        public String getVersion() {
            return version;
        }

        /**
         * Sets the value of the version property.
         */
        public void setVersion(String value) {
            this.version = value;
        }

    }

}
