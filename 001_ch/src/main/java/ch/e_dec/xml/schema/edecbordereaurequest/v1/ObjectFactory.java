package ch.e_dec.xml.schema.edecbordereaurequest.v1;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.e_dec.xml.schema.edecbordereaurequest.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BordereauRequest }
     * 
     */
    public BordereauRequest createBordereauRequest() {
        return new BordereauRequest();
    }

    /**
     * Create an instance of {@link BordereauRequest.BordereauList }
     * 
     */
    public BordereauRequest.BordereauList createBordereauRequestBordereauList() {
        return new BordereauRequest.BordereauList();
    }

    /**
     * Create an instance of {@link BordereauRequest.Bordereau }
     * 
     */
    public BordereauRequest.Bordereau createBordereauRequestBordereau() {
        return new BordereauRequest.Bordereau();
    }

    /**
     * Create an instance of {@link BordereauRequest.BordereauList.DateRange }
     * 
     */
    public BordereauRequest.BordereauList.DateRange createBordereauRequestBordereauListDateRange() {
        return new BordereauRequest.BordereauList.DateRange();
    }

}
