package ch.bellevo.edec.model.infra.annotation;

import ch.bellevo.edec.model.infra.node.IStringNodeValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * with this annotation string fields can be equipped with a validator
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface validator {
	/**
	 * Validator class applied to the annotated string field; must implement IStringNodeValidator.
	 */
	Class<? extends IStringNodeValidator> value();
}
