/*
 * Named font choices; each text descriptor stores one in its font enum node, defaulting to font10.
 */
package ch.bellevo.edec.service.form.desc;

public enum Fonts {

    font6,
    font6bold,
    font7,
    font7bold,
    font8,
    font8bold,
    font9,
    font9bold,
    font10,
    font10bold,
    font11,
    font11bold,
    font12,
    font12bold,
    font14bold,
    font20bold;

}
