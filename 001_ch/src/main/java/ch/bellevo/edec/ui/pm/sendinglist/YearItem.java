package ch.bellevo.edec.ui.pm.sendinglist;

/**
 * One year in an archive year combo; the combo shows the year number.
 */
public class YearItem {

  private final int year;

  public YearItem(int year) {
    this.year = year;
  }

  public int getYear() {
    return year;
  }

  @Override
  public String toString() {
    return String.valueOf(year);
  }
}
