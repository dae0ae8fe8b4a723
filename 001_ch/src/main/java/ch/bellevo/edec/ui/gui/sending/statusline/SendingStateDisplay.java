/*
 * Draws a status strip for one sending with three framed slots, for the AL document, an internal
 * state and the EVV document, plus a test mark in test mode. Mouse actions on those slots show
 * documents, toggle the internal state or open a context menu. The slot is chosen by comparing the
 * pointer x with INTERNAL_POS and EVV_POS, and the same split drives tooltips, cursor and clicks.
 * Painting reads the State object taken from the sending at construction, and a listener on the
 * presentation model repaints on every change.
 */
package ch.bellevo.edec.ui.gui.sending.statusline;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.AzaStatusCodes;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.State;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.DownloadAlAgainAction;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.GetEvvAction;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.OpenEvvAction;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.SpediteurAction;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.sending.statusline.SendingStatePm;
import ch.bellevo.edec.util.DocumentUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public class SendingStateDisplay extends DefaultPanel {

    private static ImageIcon check    = IconLoader.getIcon("icon/Check-green-24x24.png");
    private static ImageIcon pdf      = IconLoader.getIcon("icon/pdf-24x24.png");
    private static ImageIcon evv_mailed      = IconLoader.getIcon("icon/evv_mailed-24x24.png");
    private static ImageIcon truck    = IconLoader.getIcon("icon/Truck-24x24.png");
    private static ImageIcon error    = IconLoader.getIcon("icon/Error-24x24.png");
    private static ImageIcon test     = IconLoader.getIcon("icon/test-7x26.png");
    private static ImageIcon point_green     = IconLoader.getIcon("icon/Point-green-24x24.png");
    
    private static final int ICON_HEIGHT = 24;

    /**
     * These are the left x of each slot frame in pixels. Slots are 33 px apart, so the frames
     * cover about 13 to 40 for AL, 46 to 73 for internal and 79 to 106 for EVV, within the 120 px
     * width the status line gives this panel.
     */
    public static final int AL_POS       = 12;
    public static final int INTERNAL_POS = 45;
    public static final int EVV_POS 	 = 78;
    
    private State           state;

    private final SendingStatePm pm;

    public SendingStateDisplay(SendingStatePm pm) {
        super();
        this.pm = pm;
        this.state = pm.getSending().getState();
        addPmListener();
        addMouseListener();
    }

    private void addMouseListener() {
        addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                setToolTip(e);
                if (hitsClickablePoint(e)) {
                    Services.get(IGuiService.class).setLinkCursor(true);
                } else {
                    Services.get(IGuiService.class).setLinkCursor(false);
                }
            }

            // Chooses the link cursor by asking the sending for its current state on each move.
            // Left of INTERNAL_POS it needs an AL, right of EVV_POS an EVV. The middle zone,
            // including the boundary values 45 and 78, is always clickable.
            private boolean hitsClickablePoint(MouseEvent e) {
                if (e.getX() < INTERNAL_POS) {
                    return pm.getSending().getState().hasAl();
                } else if (e.getX() > EVV_POS) {
                    return pm.getSending().getState().hasEvv();
                } else {
                    return true;
                }
            }

            private void setToolTip(MouseEvent e) {
                if (e.getX() < INTERNAL_POS) {
                    setToolTipText(Services.getText(774));
                } else if (e.getX() > EVV_POS) {
                	// In the EVV zone the tooltip depends on whether the status is AZA_SELECTED,
                	// the same case in which paintEVV draws the green point.
                	if(state.getStatus()==AzaStatusCodes.AZA_SELECTED) {
                		 setToolTipText(Services.getText(1558));
                	} else {
                		 setToolTipText(Services.getText(1513));
                	}
                } else {
                    setToolTipText(Services.getText(1514));
                }
            }
        });
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // The context menu opens on release of the right button, whatever the zone.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    showPopUp(e);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Only the left button acts. AL and EVV open only on a click count of 1, so a
                // double click opens the document once. The middle zone toggles on every press, so
                // a double click, which fires presses with counts 1 and 2, toggles twice.
                if (e.getButton() != MouseEvent.BUTTON1) {
                	return;
                }
                if (e.getX() < INTERNAL_POS) {
                    if (e.getClickCount() != 1) {
                    	return;
                    }
                    DocumentUtil.showAL(pm.getSending());
                } else if (e.getX() > EVV_POS) {
                    if (e.getClickCount() != 1) {
                    	return;
                    }
                    DocumentUtil.showEvv(pm.getSending());
                } else {
                    pm.toggleInternalState();
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                Services.get(IGuiService.class).setLinkCursor(false);
            }
            
        });
    }

    private void addPmListener() {
        pm.add(new IChangeListener(){

            @Override
            public void changed(INode source, IChangeInfo info) {
                repaint();
            }
        });

    }

    /**
     * Builds a fresh menu on each right click, with four actions bound to the sending, and shows
     * it at the pointer.
     */
    private void showPopUp(MouseEvent e) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(new DownloadAlAgainAction(pm.getSending()));
        menu.add(new SpediteurAction(pm.getSending()));
        menu.add(new GetEvvAction(pm.getSending()));
        menu.add(new OpenEvvAction(pm.getSending()));
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        // The test mark goes at x 2, left of the AL frame at 12. The slot frames are drawn after
        // it in AL, internal, EVV order.
        if (state.getOperatingMode() == OperatingMode.test) {
            drawIcon(g2, test, 2);
        }
        paintAl(g2);
        paintInternalState(g2);
        paintEVV(g2);
    }

    private void paintEVV(Graphics2D g2) {
        drawBorder(g2, EVV_POS);
        if (state.getEvvState() == EVVState.undefined) {
            // With no EVV state, a green point appears only when the status is AZA_SELECTED;
            // otherwise the frame stays empty.
            if (state.getStatus() == AzaStatusCodes.AZA_SELECTED) {
                drawIcon(g2, point_green, EVV_POS);
            }
            return;
        } else if (state.getEvvState() == EVVState.error) {
            drawIcon(g2, error, EVV_POS);
        } else {
            // Any EVV state other than undefined and error shows a document icon, using the mailed
            // variant when the EVV was mailed.
            drawIcon(g2, state.isEvvMailed() ? evv_mailed : pdf, EVV_POS);
        }
    }

    private void paintAl(Graphics2D g2) {
        drawBorder(g2, AL_POS);
        if (state.getAlState() == ALState.undefined) {
            return;
        }
        // AL states other than error, validated and complete leave only the frame.
        if (state.getAlState() == ALState.error) {
            drawIcon(g2, error, AL_POS);
        } else if (state.getAlState() == ALState.validated) {
            drawIcon(g2, check, AL_POS);
        } else if (state.getAlState() == ALState.complete) {
            drawIcon(g2, pdf, AL_POS);
        }
    }

    private void drawIcon(Graphics2D g2, ImageIcon icon, int x) {
        // Icons sit 2 px right of the slot x and 4 px down, inside the frame. For AL_POS 12 that
        // is (14, 4).
        icon.paintIcon(this, g2, x + 2, 4);
    }

    private void drawBorder(Graphics2D g2, int x) {
        // Two rounded rectangles 26 by 27 px, the bright one one pixel right of and below the
        // darker one, give a bevelled frame. For AL_POS 12 they start at (14, 3) and (13, 2).
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Design.STATUS_BORDER_BRIGHT);
        g2.drawRoundRect(x + 2, 3, ICON_HEIGHT + 2, ICON_HEIGHT + 3, 4, 4);
        g2.setColor(Design.STATUS_BORDER);
        g2.drawRoundRect(x + 1, 2, ICON_HEIGHT + 2, ICON_HEIGHT + 3, 4, 4);
    }

    private void paintInternalState(Graphics2D g2) {
        drawBorder(g2, INTERNAL_POS);
        if (state.getInternalState() == InternalState.undefined) {
            return;
        }
        // Every internal state except undefined shows the truck icon.
        drawIcon(g2, truck, INTERNAL_POS);
    }

}
