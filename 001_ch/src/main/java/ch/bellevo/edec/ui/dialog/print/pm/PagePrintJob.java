/*
 * Draws one form page onto a print Graphics in points. It shifts the drawing by the printer's
 * correction offset and clips it to an A4 page. Then the page description and a print renderer
 * paint the sending and its goods items into it.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import ch.bellevo.edec.model.config.conf.printer.CorrectionData;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.RenderContext;
import ch.bellevo.edec.service.form.render.RendererBase;
import ch.bellevo.edec.service.printer.PrintRenderer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.print.attribute.standard.MediaSize;

public class PagePrintJob implements IPagePrintJob{

    /**
     * A4 is 210 x 297 mm, about 8.27 x 11.69 inches; at 72 points per inch and truncated, this
     * gives 595 x 841 points.
     */
    private static final int A4_WIDTH = (int)(MediaSize.ISO.A4.getX(25400) * 72);
    private static final int A4_HEIGHT = (int)(MediaSize.ISO.A4.getY(25400) * 72);
    private static final PrintUnitConverter CONVERTER = new PrintUnitConverter();

    private final Sending sending;
    private final ItemList goodsItems;
    private final DataContext dataContext;
    private IFormPageDesc pageDesc;
    private CorrectionData correction;
    private final IRenderContext.Mode mode ;




	public PagePrintJob(Sending sending, ItemList goodsItems, IFormPageDesc pageDesc, CorrectionData correction,
			DataContext dataContext, IRenderContext.Mode mode ) {
        this.sending = sending;
        this.goodsItems = goodsItems;
        this.pageDesc = pageDesc;
        this.correction = correction;
		this.mode = mode;
        // Keeps the context returned by getCopy rather than the caller's instance, so that
        // rendering this page works on its own context.
        this.dataContext = dataContext.getCopy();
    }


    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D)g.create();

        // adjust graphics
        g2.translate(CONVERTER.px(correction.getDx()), -CONVERTER.py(correction.getDy()));
        g2.setClip(new Rectangle2D.Double(0, 0, A4_WIDTH, A4_HEIGHT));

        RendererBase renderer = new PrintRenderer(sending, goodsItems, pageDesc, dataContext, CONVERTER, g);
        
		// The page description draws first, and the renderer then paints on the same clipped
		// graphics.
		pageDesc.render(sending, goodsItems, dataContext,
				new RenderContext(CONVERTER, g2, mode));        
        
        renderer.render(g2);
        // Disposes only the child graphics, so the caller's Graphics keeps its own transform and
        // clip.
        g2.dispose();
    }
}
