package ch.bellevo.edec.model.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotate decimal fields with this annotation
 * to define their decimal specification
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface decimalSpec {
	/**
	 * Digit limits for the annotated decimal field, readable at runtime through reflection.
	 */
	int totalDigits();
	int fractionDigits();
}
