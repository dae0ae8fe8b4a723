/*
 * Search access for the index view; IndexTablePm implements it through IndexTablePmBase.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import javax.swing.text.Document;

public interface IIndexSearchPm {

  public Document getSearchModel();

  public void clearSearch();

  public void notifySearchNext(boolean backwards);

  public void notifyOpenCurrentSending();

}
