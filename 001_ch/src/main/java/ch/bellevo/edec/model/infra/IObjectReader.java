/*
 * Declares one handler per field kind, each given the reflected Field. handleList and handleObject
 * also receive the SAX Attributes of the element, and only the string, binary, integer, list and
 * object handlers may throw. The Primitive handlers cover fields held as plain Java values rather
 * than nodes.
 */
package ch.bellevo.edec.model.infra;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

public interface IObjectReader {

   void handleString(Field f) throws Exception;

   void handleBinary(Field f) throws Exception;

   void handleFile(Field f);

   void handleInteger(Field f) throws Exception;

   void handleList(Field field, Attributes attributes) throws Exception;

   void handleObject(Field f, Attributes attributes) throws Exception;

   void handleEnum(Field f);

   void handleSelection(Field f);

   void handleDate(Field f);

   void handleEdecDate(Field f);

   void handleTimestamp(Field f);

   void handleDecimal(Field f);

   void handleBoolean(Field f);

   void handleEnumPrimitive(Field f);

   void handleBooleanPrimitive(Field f);

   void handleIntegerPrimitive(Field f);

   void handleDoublePrimitive(Field f);

   void handleTimestampPrimitive(Field f);

   void handleStringPrimitive(Field f);

   void handleLongPrimitive(Field f);
}
