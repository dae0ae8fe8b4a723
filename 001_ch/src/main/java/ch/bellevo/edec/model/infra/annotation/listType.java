package ch.bellevo.edec.model.infra.annotation;

import ch.bellevo.edec.model.infra.node.ModelNode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotate list fields with this annotation
 * to define the type of the list entries
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface listType {
	/**
	 * Class of the entries in the annotated list; must extend ModelNode.
	 */
	Class<? extends ModelNode> value();
}
