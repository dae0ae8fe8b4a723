/*
 * Search and period access that the archive view needs; ArchiveTablePm implements it, partly
 * through IndexTablePmBase.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import javax.swing.ComboBoxModel;
import javax.swing.text.Document;

public interface IArchiveSearchPm {

  public ComboBoxModel getSelectedPeriod();

  public Document getSearchModel();

  public void clearSearch();

  public void notifySearchNext(boolean backwards);

  public void notifyOpenCurrentSending();

}
