/*
 * Presentation model for a sending's status line. It builds a read-only, wrapping, transparent
 * text area that shows the customs status description. It also bundles a SendingStatePm and a
 * StringPm over the customs declaration number with version. The text area is filled in the
 * constructor and refreshed by a listener on the sending's status field, which dispose removes.
 */
package ch.bellevo.edec.ui.pm.sending.statusline;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.AzaStatusCodes;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.dialog.print.pm.PrintUnitConverter;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.Color;

import javax.swing.JTextArea;

public class StatusLinePm implements IPm, IDisposable {

  private final SendingStatePm sendingState;
  private final StringPm customsDeclarationNumberWithVersion;
  /**
   * Created and set up here and handed out through getCustomsState, so the view shows this very
   * component.
   */
  private JTextArea customsState = new JTextArea();
  private Disposables disposables = new Disposables();

  public StatusLinePm(Sending sending) {
    this.sendingState = new SendingStatePm(sending);
    this.customsDeclarationNumberWithVersion = new StringPm(sending.getGoodsDeclaration().getCustomsDeclarationNumberWithVersion());
    customsState.setOpaque(false);
    customsState.setFont(PrintUnitConverter.font(Fonts.font12));
    customsState.setLineWrap(true);
    customsState.setWrapStyleWord(true);
    customsState.setEditable(false);
    customsState.setToolTipText(Services.getText(1555));
    // Filled once before the listener exists, so the area is not blank until the first status
    // change.
    showState(sending);
    addCustomsStatusListener(sending);
  }

  private void addCustomsStatusListener(final Sending sending) {
    disposables.add(sending.addFieldListener("status", new IChangeListener() {

      @Override
      public void changed(INode source, IChangeInfo info) {
        showState(sending);
      }
    }));
  }

  protected void showState(Sending sending) {
    // An undefined status shows empty text with the default tooltip.
    if (sending.getState().getStatus() == AzaStatusCodes.UNDEFINED_STATE) {
      customsState.setText("");
      customsState.setToolTipText(Services.getText(1555));
      return;
    }
    // The numeric status becomes a string key, for example 5 becomes "5", which is looked up in
    // the EZV status domain data.
    String state = Integer.toString(sending.getState().getStatus());
    IDomainData status = Services.get(IMasterDataEZVService.class).getDomainData(Domain.status, false);
    // An unknown code shows a prefix text followed by the code, and color and tooltip keep their
    // earlier values.
    if (!status.containsValue(state)) {
      customsState.setText(Services.getText(1554) + " " + state);
      return;
    }
    // Only known codes recolor the text, using the design color for that status.
    Color color = Design.getStatusColor(sending.getState().getStatus());
    customsState.setForeground(color);
    String desc = status.get(state).getDesc();
    customsState.setText(desc);
    customsState.setToolTipText(desc);
  }

  public JTextArea getCustomsState() {
    return customsState;
  }

  public SendingStatePm getSendingStatePm() {
    return sendingState;
  }

  public StringPm getCustomsDeclarationNumberWithVersion() {
    return customsDeclarationNumberWithVersion;
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }
}
