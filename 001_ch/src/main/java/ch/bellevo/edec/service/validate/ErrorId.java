/*
 * String constants used as error ids in ErrorMarker; markers with equal ids on the same node
 * compare equal.
 */
package ch.bellevo.edec.service.validate;

public class ErrorId {
    public static final String notNull = "notNull";
    public static final String emptyItemsList = "emptyItemsList";
    public static final String emptyGoodsDescription = "emptyGoodsDescription";
    public static final String correctionCode = "correctionCode";
    public static final String containersEmpty = "containersEmpty";
}
