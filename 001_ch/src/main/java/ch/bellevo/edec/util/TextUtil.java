package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.IAddress;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ModelNode;

import java.awt.FontMetrics;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General text utilities.
 */
public class TextUtil {

	/**
	 * Text measuring.
	 * 
	 * @see FontMetrics#stringWidth(String)
	 */
	public interface Metrics {
		int stringWidth(String text);
	}

	/**
	 * Cuts text at the first index where its width reaches maxWidth (pixels)
	 * 
	 * @param text    text
	 * @param metrics  metrics of the swing component
	 * @param maxWidth  max width in pixels
	 * @return  a part of text
	 */
	public static String cut(String text, FontMetrics metrics, int maxWidth) {
		// The part includes the character at which the width reaches maxWidth, so it can be
		// slightly wider than maxWidth.
		return text.substring(0, getMaxIndex(metrics, text, maxWidth));
	}

	/**
	 * Cuts text, when the text is longer maxLength;
	 * IMO only workable with a monospace font.
	 * 
	 * @param text  text
	 * @param maxLength  max number of characters
	 * @return  a part of text
	 */
	public static String cut(String text, int maxLength) {
		if (text.length() <= maxLength) {
			return text;
		}
		// The result keeps exactly maxLength characters with ".." marking the cut, e.g. "abcdefgh"
		// with 5 gives "abc..". When the text is longer, maxLength must be at least 2.
		return text.substring(0, maxLength - 2) + ".."; //$NON-NLS-1$
	}

	/**
	 * @param fieldName  name of a protected field
	 * @return  field.getXxxx()
	 */
	public static String toGetter(String fieldName) {
		Check.assertFalse(fieldName.isEmpty());
		// For example "name" gives "getName". An empty name is rejected.
		return "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
	}

	/**
	 * @param metrics  metrics of the swing component
	 * @param text  text
	 * @param maxWidth  max width in pixels
	 * @return  text, split into sub-strings that each end where the width reaches maxWidth
	 */
	public static List<String> split(FontMetrics metrics, String text, int maxWidth) {
		return split(createMetrics(metrics), text, maxWidth);
	}

	/**
	 * For non-empty text getMaxIndex returns at least 1, so rest shrinks on every pass and the
	 * loop ends. The parts joined give back the text. Empty text gives an empty list.
	 */
	public static List<String> split(Metrics metrics, String text, int maxWidth) {
		List<String> splits = new ArrayList<>();

		String rest = text;
		while (! rest.isEmpty()) {
			int maxIndex = getMaxIndex(metrics, rest, maxWidth);
			String part = rest.substring(0, maxIndex);
			splits.add(part);
			rest = rest.substring(maxIndex);
		}
		return splits;
	}

	/**
	 * Splits the {@link String} into parts that do not exceed the maxWidth on the given
	 * {@link FontMetrics}. This method prefers splitting at whitespace characters.
	 * 
	 * @param metrics
	 * @param text
	 * @param maxWidth
	 * @return
	 */
	public static List<String> splitAtWhitespace(FontMetrics metrics, String text, int maxWidth) {
		return splitAtWhitespace(createMetrics(metrics), text, maxWidth);
	}

	public static List<String> splitAtWhitespace(Metrics metrics, String text, int maxWidth) {
		List<String> splits = new ArrayList<>();

		String rest = text;
		while (! rest.isEmpty()) {
			int maxIndex = getMaxIndexToNextWhitespace(metrics, rest, maxWidth);
			// Zero means not even one word fits. Falling back to a character cut keeps every part
			// non-empty, so the loop ends.
			if (maxIndex == 0) {
				//if there is no whitespace character until the length of maxWidth
				maxIndex = getMaxIndex(metrics, rest, maxWidth);
			}
			String part = rest.substring(0, maxIndex);
			splits.add(part);
			rest = rest.substring(maxIndex);
		}
		return splits;
	}

	/**
	 * @param metrics
	 * @param text - the text, must not be empty.
	 * @param maxWidth
	 * @return index, to where the String has a maximum width of maxWidth, always at a possible whitespace character.
	 * This method might return 0 in case there is no whitespace characters within the width of maxWidth.
	 * If either a newline character or the maximum width of the part is reached this method IS including the whitespace characters.
	 * @see #getIndexOfNextWSOrEnd(String, int)
	 */
	private static int getMaxIndexToNextWhitespace(Metrics metrics, String text, int maxWidth) {
		// Only the first newline is checked. If it fits, the part ends after it and keeps the
		// newline, so the next part starts on the new line.
		int nlIndex = text.indexOf("\n");
		if ((nlIndex != -1) && (metrics.stringWidth(text.substring(0, nlIndex)) <= maxWidth)) {
			return nlIndex + 1;
		}
		if (metrics.stringWidth(text) <= maxWidth) {
			return text.length();//end reached
		}
		int result = 0;
		// Walks word by word. result is always the start of the next word. Only ' ' counts as a
		// break, not tabs.
		while (result < text.length()) {
			int nextWSIndex = getIndexOfNextWSOrEnd(text, result);
			if (nextWSIndex == -1) {
				//if there is no additional whitespace, we have already found the maxIndex
				return result;
			}
			//nextWSIndex can be 0 if the first character is the whitespace character
			if ((nextWSIndex != 0) && (metrics.stringWidth(text.substring(0, nextWSIndex)) > maxWidth)) {
				// The returned index ends the part after the previous space, which stays at the
				// end of the current part.
				return result;//maximum width reached
			}
			// The +1 moves past the space, so it ends up at the end of the current part.
			result = nextWSIndex + 1;//do not look for a whitespace character on the next iteration
		}

		return Math.min(text.length(), result);//this should be the end.
	}

	/**
	 * @param text
	 * @param startIndex
	 * @return the index after which a new word starts or the end of the text. Always starting from {@code startIndex}.
	 */
	private static int getIndexOfNextWSOrEnd(String text, int startIndex) {
		// Returns the text length instead of -1 when no space follows.
		int result = text.indexOf(' ', startIndex);
		if (result == -1) {
			return text.length();
		}
		return result;
	}

	/**
	 * @param metrics  metrics of the swing component
	 * @param text   text
	 * @param maxWidth   maximal width text may have
	 * @return  the first index in text at which the part reaches maxWidth, or the text length
	 */
	public static int getMaxIndex(FontMetrics metrics, String text, int maxWidth) {
		return getMaxIndex(createMetrics(metrics), text, maxWidth);
	}

	/**
	 * Returns how many leading characters it takes to reach maxWidth, including the one that
	 * reaches it. Example: "abcd" at 4 px per character with maxWidth 10 measures 4, 8, 12 and
	 * returns 3. Empty text returns 0.
	 */
	public static int getMaxIndex(Metrics metrics, String text, int maxWidth) {
		int maxIndex = 0;
		while (maxIndex < text.length()) {
			maxIndex++;
			int width = metrics.stringWidth(text.substring(0, maxIndex));
			if (width >= maxWidth) {
				return maxIndex;
			}
		}
		return maxIndex;
	}

	public static String getStackTrace(Throwable e) {
		if (e == null) {
			// Null gives an empty string, so callers can append the result without a check.
			return ""; //$NON-NLS-1$
		}
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	private static Metrics createMetrics(FontMetrics metrics) {
		return (text) -> metrics.stringWidth(text);
	}

	public static String resolveFields(ModelNode root, String text) {
		// The reluctant quantifier makes "{a}x{b}" two placeholders, not one with the path
		// "a}x{b". The braces are stripped to get the path.
		final Matcher m = Pattern.compile("(\\{.*?\\})").matcher(text); // "{xxx.yyy}"
		StringBuilder result = new StringBuilder();
		int end = 0;
		while (m.find()) {
			result.append(text, end, m.start());
			final String path = text.substring(m.start() + 1, m.end() - 1);
			appendFieldValue(root, path, result);
			end = m.end();
		}
		result.append(text.substring(end, text.length()));
		return result.toString();
	}

	/**
	 * A path that cannot be resolved leaves the placeholder text unchanged in the output,
	 * including its braces. Address nodes are written with one line per address line.
	 */
	private static void appendFieldValue(ModelNode root, String path, StringBuilder result) {
		try {
			INode node = root.find(path);
			if (node instanceof IAddress) {
				((IAddress)node).getAddress().apply(result, "\n");
			} else {
				result.append(node.toString());
			}
		} catch (Exception e) {
			result.append("{" + path + "}");
		}
	}
}
