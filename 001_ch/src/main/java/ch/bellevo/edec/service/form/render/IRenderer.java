/*
 * One drawable element that paints itself onto a Graphics2D.
 */
package ch.bellevo.edec.service.form.render;

import java.awt.Graphics2D;

public interface IRenderer {

    void render(Graphics2D g);

}
