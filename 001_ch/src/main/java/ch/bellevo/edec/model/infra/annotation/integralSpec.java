package ch.bellevo.edec.model.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotate integral fields with this annotation
 * to define their number of digits
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface integralSpec {
	/**
	 * Number of digits allowed for the annotated integral field.
	 */
	int digits();
}
