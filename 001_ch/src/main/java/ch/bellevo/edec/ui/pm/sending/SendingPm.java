/*
 * Gathers the presentation models for one sending's screen. The constructor builds the status
 * line, forms, heading, item list, customs item list and error models from the same Sending, and
 * the getters hand them to the view. Listener registrations made through add and
 * addCustomsItemListListener go into one shared Disposables, which dispose() releases. The customs
 * item list model is rebuilt only when recreateCustomsItemListPm is called, so a listener for
 * CustomsItemListCreated events can use that call to keep the getter bound to the sending's
 * current list.
 */
package ch.bellevo.edec.ui.pm.sending;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.CustomsItemListCreated;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.sending.forms.FormsPm;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;
import ch.bellevo.edec.ui.pm.sending.itemlist.ItemListPm;
import ch.bellevo.edec.ui.pm.sending.statusline.StatusLinePm;
import ch.bellevo.edec.util.ReflectionUtil;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

/**
 * Presentation model of a {@link Sending}. All child Pms are created in one go together with this Pm.
 */
@SuppressWarnings("unused")
public class SendingPm implements IPm, IDisposable {
    private final StatusLinePm statusLinePm;
    private final HeadingPm headPm;
    private final ItemListPm itemListPm;
    /**
     * Not final because recreateCustomsItemListPm replaces it, so a reference fetched earlier may
     * point to a disposed model.
     */
    private ItemListPm customsItemListPm;
    private final FormsPm formPm;
    private final ErrorPm errorPm;

    private final Disposables disposables = new Disposables();

    private final Sending sending;

    public SendingPm(Sending sending) {
        this.sending = sending;
        statusLinePm = new StatusLinePm(sending);
        formPm = new FormsPm(sending);
        headPm = new HeadingPm(sending);
        itemListPm = new ItemListPm(sending.getItemList(), sending);
        // The customs list model gets null instead of the sending, unlike the main item list
        // above.
        customsItemListPm = new ItemListPm(sending.getCustomsItemList(), null);
        errorPm = new ErrorPm();
    }

    public StatusLinePm getStatusLinePm() {
        return statusLinePm;
    }

    public HeadingPm getHeadingPm() {
        return headPm;
    }

    public ItemListPm getItemListPm() {
        return itemListPm;
    }

    public void recreateCustomsItemListPm() {
        // The old model is disposed before the replacement is built, and getCustomsItemListPm
        // returns the new instance afterwards.
        ReflectionUtil.recursiveDispose(customsItemListPm);
        // recreate ItemListPm on the current customs item list of the sending
        customsItemListPm = new ItemListPm(sending.getCustomsItemList(), null);
    }

    public ItemListPm getCustomsItemListPm() {
        return customsItemListPm;
    }

    public FormsPm getFormPm() {
        return formPm;
    }

    public ErrorPm getErrorPm() {
        return errorPm;
    }

    public void add(IErrorListener listener) {
        disposables.add(sending.addErrorListener(listener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public Disposables getDisposables() {
        return disposables;
    }

    /** Forwards {@link CustomsItemListCreated} events of the sending itself to the given listener. */
    public void addCustomsItemListListener(IChangeListener iChangeListener) {
        // The wrapper, not the caller's listener, is registered on the sending, and its handle is
        // kept in disposables so dispose() releases it.
        disposables.add(sending.addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                // Change events whose source is another node are dropped, so only events raised on
                // the sending itself are forwarded.
                if (source != sending) {
                    return;
                }
                if (info instanceof CustomsItemListCreated) {
                    iChangeListener.changed(source, info);
                }
            }
        }));
    }

    public boolean sendingHasError() {
        return sending.getErrorInfo().hasError();
    }
}
