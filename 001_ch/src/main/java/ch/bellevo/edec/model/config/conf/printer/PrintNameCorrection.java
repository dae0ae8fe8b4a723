/*
 * Removes every match of a stored regular expression from a name. The instance method reads the
 * pattern from its string node and passes it to the static overload, which compiles the pattern
 * again on each call.
 */
package ch.bellevo.edec.model.config.conf.printer;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrintNameCorrection extends ModelNode {

    
    // matches are removed from the name; an invalid pattern leaves the name unchanged
    private StringNode regEx;

    
    public static PrintNameCorrection create(String regEx) {
        PrintNameCorrection result = new PrintNameCorrection();
        result.regEx = new StringNode(regEx);
        return result;
    }
    
    

    public String getCorrectedName(String value){
        return getCorrectedName(regEx.getStringValue(), value);
    }
    
    /**
     * Catching Exception also covers a null pattern or value, so any failure returns the input as
     * given; for example, pattern "\\s" turns "A 4" into "A4".
     */
    public static String getCorrectedName(String testRegEx, String value) {
        try {
            Pattern regExPattern = Pattern.compile(testRegEx);
            Matcher matcher = regExPattern.matcher(value);
            return matcher.replaceAll("");
        }
        catch (Exception e) {
            return value;
        }
    }


    public StringNode getRegEx() {
        return regEx;
    }


}
