/*
 * Builds a PDF page by page through Graphics, then returns its bytes.
 */
package ch.bellevo.edec.util.pdf;

import java.awt.Graphics;

public interface IPDFWriter {

    Graphics addPage();

    byte[] complete();

}
