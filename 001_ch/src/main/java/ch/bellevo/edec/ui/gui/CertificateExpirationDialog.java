/*
 * Shows a warning dialog about the certificate end date, made of a white title strip with an icon,
 * a body holding a link label and an OK button that disposes the dialog. The static helpers read
 * the end date from SystemUtil as a dot-separated day, month and year string and turn it into a
 * Date. They then decide whether the warning is due, which is the case when that date lies before
 * DateUtil.add(new Date(), 40). A caller checks showCertificateExpirationWarning before building
 * and showing the dialog.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.SystemUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("serial")
public class CertificateExpirationDialog extends EscapeDialog {

  public CertificateExpirationDialog() {
    super(Services.getText(1182));
    setLayout(new BorderLayout());
    add(createTitle(), BorderLayout.NORTH);
    add(createBody(), BorderLayout.CENTER);
    add(createButton(), BorderLayout.SOUTH);
    createBody();
  }

  private Component createButton() {
    JPanel result = new JPanel();
    result.setLayout(new MigLayout());
    JButton button = new JButton(Services.getText(212));
    result.add(button, "push, tag ok");
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    return result;
  }

  /**
   * The end-date text from SystemUtil is passed as the single format argument of text 1180.
   */
  private static String getTitleString() {
    return Services.format(1180, new String[] {SystemUtil.getCertificateEndDate()});
  }

  private JPanel createBody() {
    JPanel result = new JPanel();
    // One grow column; the row spec keeps a 70 px gap before any second row, but only the link
    // label is added here.
    result.setLayout(new MigLayout("", "[grow]", "[]70[]"));
    String text = "<html>" + Services.getText(1181) + "</html>";
    result.add(new LinkLabel("link", Services.getText(1179), text));
    return result;
  }

  private JPanel createTitle() {
    JPanel result = new JPanel();
    result.setBackground(Color.WHITE);
    // The push gap sends the icon to the right edge, and the row is fixed at 50 px height.
    result.setLayout(new MigLayout("", "[]push[]", "[50!]"));
    result.add(new Label("<html>" + getTitleString() + "</html>"));
    result.add(new JLabel(IconLoader.getIcon("icon/ezv-35x35.png")), "right");
    return result;
  }


  /**
   * Returns null unless the string splits on the literal dot into exactly three parts. A part that
   * is not an integer makes parseInt throw. Month is reduced by one because Calendar months are
   * zero-based, so month 3 becomes Calendar month 2. Only year, month and day are set, and every
   * other field keeps what the calendar already held.
   */
  public static Date getCertificateEndDate() {
    String endDateStr = SystemUtil.getCertificateEndDate();
    String[] segs = endDateStr.split("\\.");
    if (segs.length != 3) {
      return null;
    }
    int day = Integer.parseInt(segs[0]);
    int month = Integer.parseInt(segs[1]) - 1;
    int year = Integer.parseInt(segs[2]);
    Calendar calendar = DateUtil.createGregorianCalendar();
    calendar.set(year, month, day);
    return calendar.getTime();
  }

  /**
   * A string that cannot be split into three parts yields null and means no warning.
   */
  public static boolean showCertificateExpirationWarning() {
    Date certificateEndDate = getCertificateEndDate();
    if (certificateEndDate == null) {
      return false;
    }
    Date threshold = DateUtil.add(new Date(), 40);
    return certificateEndDate.before(threshold);
  }

}
