/*
 * Field annotation kept at runtime that holds one int, the field's maximum length.
 */
package ch.bellevo.edec.model.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface maxlen {
	public int value();
}
