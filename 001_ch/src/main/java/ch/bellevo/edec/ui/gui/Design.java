/*
 * Holds shared colours and layout fragments for the Swing UI, and maps customs status codes to
 * text and background colours. getStatusColor and getStatusBackground switch on AzaStatusCodes
 * values. The background method leaves normal states to caller-supplied colours and sends the rest
 * through the private warning or error pickers.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.model.sending.AzaStatusCodes;

import java.awt.Color;

public class Design {

  /**
   * The error pair is a plain and a selected-row variant. The selected variant is reused below as
   * the selected error background.
   */
  public static final Color ERROR_SELECTED_COLOR = new Color(190, 120, 130);
  public static final Color ERROR_COLOR = new Color(240, 150, 150);

  public static final Color SELECTED_COLOR = new Color(200, 200, 200);

  public static final Color GREEN_TEXT = new Color(0, 120, 0);
  public static final Color RED_TEXT = new Color(200, 0, 0);


  public static final Color CONTROL_BORDER = new Color(140, 150, 170);
  public static final Color CONTROL_BG_MANDATORY = new Color(255, 253, 220);
  public static final Color CONTROL_BG_READ_ONLY = new Color(235, 235, 235);
  public static final Color CONTROL_BG_DISABLED = new Color(200, 200, 200);
  public static final Color CONTROL_BG = new Color(250, 250, 250);

  public static final Color SENDING_TAB_BG = new Color(254, 247, 150);
  public static final Color SENDING_TAB_SELECTED_BG = new Color(255, 220, 50);

  public static final Color TEMPLATE_BG = new Color(200, 240, 208);
  public static final Color TEMPLATE_TAB_SELECTED = new Color(145, 196, 154);
  public static final Color IMPORT_TAB_SELECTED = new Color(145, 210, 210);
  public static final Color SENDING_LIST_TAB_SELECTED = new Color(93, 177, 222);
  public static final Color DOCLIST_TAB_SELECTED = new Color(230, 220, 200);
  public static final Color BORDEREAU_LIST_TAB_SELECTED = new Color(240, 230, 220);

  public static final Color BG = new Color(240, 242, 245);

  public static final Color TAB_BG = new Color(200, 210, 220);
  public static final Color TAB_DISABLED_BG = new Color(230, 230, 230);
  public static final Color TAB_BORDER = new Color(99, 130, 191);

  public static final Color STATUS_BORDER = new Color(140, 140, 140);
  public static final Color STATUS_BORDER_BRIGHT = new Color(220, 220, 220);
  public static final Color SEARCH_BG = new Color(180, 250, 180);
  public static final Color SEARCH_FG = Color.BLACK;

  public static final Color TITLE_BG_COLOR = new Color(170, 170, 180);

  /**
   * String gap value meant to be spliced into MigLayout constraint strings.
   */
  public static final String GROUP_GAP = "15";
  /**
   * Starts with a comma so it can be appended to an existing component constraint. It fixes the
   * height at 20 px.
   */
  public static final String CONTROL_H = ", height 20!";

  public static final Color CUSTOMS_STATUS_INFO    = Color.DARK_GRAY;
  public static final Color CUSTOMS_STATUS_WARNING = new Color(180, 80, 20);
  public static final Color CUSTOMS_STATUS_ERROR   = new Color(220, 30, 30);

  public static final Color CUSTOMS_STATUS_BG_WARNING           = new Color(255, 200, 80);
  public static final Color CUSTOMS_STATUS_BG_WARNING_SELECTED  = new Color(180, 150, 130);
  public static final Color CUSTOMS_STATUS_BG_ERROR             = new Color(255, 100, 100);
  /**
   * Alias, so selected error rows look the same here as with ERROR_SELECTED_COLOR.
   */
  public static final Color CUSTOMS_STATUS_BG_ERROR_SELECTED    = ERROR_SELECTED_COLOR;

  public static final Color EVV_INVALID = new Color(200, 50, 50);
  public static final Color EVV_VALID = new Color(50, 200, 50);

  public static final Color VVZ_COLOR = new Color(255, 250, 100);
  public static final Color VVZ_COLOR_SELECTED = new Color(205, 200, 150);

  public static final Color IMPORTSENDING_PROV_COLOR = new Color(255, 130, 190);
  public static final Color IMPORTSENDING_PROV_COLOR_SELECTED = new Color(200, 100, 200);


  /**
   * Three codes map to the info colour and SENDING_RELEASED maps to the warning colour. Every
   * other value, including codes unknown to this switch, gets the error colour.
   */
  public static Color getStatusColor(int intValue) {
    switch(intValue) {
    case AzaStatusCodes.UNDEFINED_STATE:
    case AzaStatusCodes.ZA_RECEIVED_NOT_SELECTED:
    case AzaStatusCodes.AZA_SELECTED:
      return CUSTOMS_STATUS_INFO;
    case AzaStatusCodes.SENDING_RELEASED:
      return CUSTOMS_STATUS_WARNING;
    default:
      return CUSTOMS_STATUS_ERROR;
    }
  }

  /**
   * The four normal states return the caller's select or default colour. SENDING_RELEASED is among
   * them, so it gets warning text but a normal background. The two waiting or fifteen-day codes
   * get the warning background and the five-day code gets the error background. Unlike
   * getStatusColor, an unlisted code falls back to the warning colour here, not the error colour.
   */
  public static Color getStatusBackground(int intValue, boolean selected, Color selectColor, Color defaultColor) {
    switch(intValue) {
    case AzaStatusCodes.UNDEFINED_STATE:
    case AzaStatusCodes.ZA_RECEIVED_NOT_SELECTED:
    case AzaStatusCodes.SENDING_RELEASED:
    case AzaStatusCodes.AZA_SELECTED:
      return selected ? selectColor : defaultColor;
    case AzaStatusCodes.ZA_CORRECTION_WAITING_INSPECTION:
    case AzaStatusCodes.AZA_DELETED_IN_FIFTEEN_DAYS:
      return colorWarning(selected);
    case AzaStatusCodes.AZA_DELETED_IN_FIVE_DAYS:
      return colorError(selected);

    default:
      return colorWarning(selected);
    }
  }

  /**
   * Picks the selected or plain error background.
   */
  private static Color colorError(boolean selected) {
    return selected ? CUSTOMS_STATUS_BG_ERROR_SELECTED : CUSTOMS_STATUS_BG_ERROR;
  }

  /**
   * Picks the selected or plain warning background.
   */
  private static Color colorWarning(boolean selected) {
    return selected ? CUSTOMS_STATUS_BG_WARNING_SELECTED : CUSTOMS_STATUS_BG_WARNING;
  }


}
