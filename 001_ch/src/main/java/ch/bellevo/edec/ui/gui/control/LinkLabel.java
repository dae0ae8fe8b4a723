package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.util.DocumentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * HTML text shown like a label, with links in it ({@code <a href=key>}). Clicking a link runs the
 * actions registered for its href, in the order they were added.
 */
public class LinkLabel extends JEditorPane {

    private final Map<String, List<Runnable>> linkListeners = new HashMap<String, List<Runnable>>();

    public LinkLabel(String text) {
        super("text/html", text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setBorder(null);
        // Uses the label font instead of the HTML default font.
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        setFont(UIManager.getFont("Label.font"));
        addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    // The description is the href as written in the text.
                    runLinkListeners(e.getDescription());
                }
            }
        });
    }

    /**
     * The link with the given href opens the url in the browser. Further actions can be added for
     * the same href and run after it.
     */
    public LinkLabel(String href, final String url, String text) {
        this(text);
        addLinkListener(href, new Runnable() {
            @Override
            public void run() {
                DocumentUtil.openBrowser(url);
            }
        });
    }

    public void addLinkListener(String href, Runnable listener) {
        List<Runnable> listeners = linkListeners.get(href);
        if (listeners == null) {
            listeners = new ArrayList<Runnable>();
            linkListeners.put(href, listeners);
        }
        listeners.add(listener);
    }

    private void runLinkListeners(String href) {
        List<Runnable> listeners = linkListeners.get(href);
        if (listeners == null) {
            return;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

}
