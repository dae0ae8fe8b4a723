/*
 * Field annotation kept at runtime so reflection can read its single string value, the field's
 * default.
 */
package ch.bellevo.edec.model.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface defaultValue {
	String value();
}
