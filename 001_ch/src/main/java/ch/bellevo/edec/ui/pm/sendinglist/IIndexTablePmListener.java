/*
 * Receives search text, search-next and open requests that IndexTablePmBase forwards.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

public interface IIndexTablePmListener {

  public void searchTextChanged(String text);

  public void searchNext(boolean backwards);

  public void openCurrentSending();

}
