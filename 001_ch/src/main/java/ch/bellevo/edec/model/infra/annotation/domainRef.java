package ch.bellevo.edec.model.infra.annotation;

import ch.bellevo.edec.service.masterdataezv.internal.Domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotate domain reference fields with this annotation
 * 
 * domain references can be empty or not
 * this can be determined for each field using the allowEmpty attribute of this annotation
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface domainRef {
	Domain value();
	/**
	 * When false, the annotated field must not hold an empty reference; false is the default.
	 */
	boolean allowEmpty() default false;
}
