/*
 * Field annotation kept at runtime naming an enum class for the field; the bound on the class
 * literal only admits enum types.
 */
package ch.bellevo.edec.model.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotate enum fields with this annotation
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface enumType {
	Class<? extends Enum<?>> value();
}
