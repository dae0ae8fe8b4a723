/*
 * Defines integer AZA status codes and classifies them through static predicates: any code outside
 * the listed non-warning set counts as a warning, while 206 alone is an error and alone permits
 * manual clearing.
 */
package ch.bellevo.edec.model.sending;

public class AzaStatusCodes {

    public static final int UNDEFINED_STATE = 0;
    public static final int ZA_RECEIVED_NOT_SELECTED = 200;
    public static final int SENDING_RELEASED = 203;

    /**
     * Must be corrected, waiting for inspection for release.
     */
    public static final int ZA_CORRECTION_WAITING_INSPECTION = 204;

    /**
     * State AZA was deleted because AZA received date is older than 5 days
     */
    public static final int AZA_DELETED_IN_FIVE_DAYS = 206;

    public static final int AZA_SELECTED = 211;


    /**
     * State AZA was deleted because ZA-Ursprungszeitpunkt  date is older than 15 days
     */
    public static final int AZA_DELETED_IN_FIFTEEN_DAYS = 212;

    public static final int ZA_RELEASED_FOR_PROCESSING = 213;

    /**
     * Unknown codes also fall to the default and count as warnings, so 204 and 212 return true;
     * 206 returns false here because isError reports it instead.
     */
    public static boolean isWarning(int state) {
        switch (state) {
        case UNDEFINED_STATE:
        case ZA_RECEIVED_NOT_SELECTED:
        case SENDING_RELEASED :
        case AZA_DELETED_IN_FIVE_DAYS :
        case AZA_SELECTED :
        case ZA_RELEASED_FOR_PROCESSING :
            return false;
        default:
            return true;
        }
    }

    public static boolean isError(int state) {
        return state == AZA_DELETED_IN_FIVE_DAYS;
    }

    public static boolean manualClearingAllowed(int state) {
        return state == AZA_DELETED_IN_FIVE_DAYS;
    }


    /**
     * Codes 211, 213 and 203 count as selected; 200 and every other code return false.
     */
    public static boolean isSelected(int status) {
        if (status == AZA_SELECTED) {
            return true;
        }
        if (status == ZA_RELEASED_FOR_PROCESSING) {
            return true;
        }
        if (status == SENDING_RELEASED) {
            return true;
        }
        return false;
    }

}
