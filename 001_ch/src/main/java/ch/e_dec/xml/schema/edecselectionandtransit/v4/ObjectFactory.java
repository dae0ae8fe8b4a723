package ch.e_dec.xml.schema.edecselectionandtransit.v4;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.e_dec.xml.schema.edecselectionandtransit.v4 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * ch.e_dec.xml.schema.edecselectionandtransit.v4
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SelectionAndTransit }
     * 
     */
    public SelectionAndTransit createSelectionAndTransit() {
        // Returns a new, empty instance; every field starts null, including those the schema marks
        // as required.
        return new SelectionAndTransit();
    }

    /**
     * Create an instance of {@link PreviousDocumentType }
     * 
     */
    public PreviousDocumentType createPreviousDocumentType() {
        // No factory here wraps these document types in a JAXBElement; they are written only as
        // children of SelectionAndTransit.
        return new PreviousDocumentType();
    }

    /**
     * Create an instance of {@link ProducedDocumentType }
     * 
     */
    public ProducedDocumentType createProducedDocumentType() {
        return new ProducedDocumentType();
    }

}
