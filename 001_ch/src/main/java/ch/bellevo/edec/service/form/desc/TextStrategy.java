/*
 * Text handling options stored in each text descriptor's textStrategy node, defaulting to none.
 */
package ch.bellevo.edec.service.form.desc;

public enum TextStrategy {

    none,
    wrap,
    cut;

}
