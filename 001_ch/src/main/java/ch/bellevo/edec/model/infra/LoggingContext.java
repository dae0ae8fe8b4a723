/*
 * Collects log messages in call order so they can be read later as one text.
 */
package ch.bellevo.edec.model.infra;

import java.util.ArrayList;
import java.util.List;

public class LoggingContext {

   private List<String> logs = new ArrayList<>();

   public void log(String message) {

      logs.add(message);
   }

   public String getMessage() {

      // Every message is followed by a newline: a then b gives "a\nb\n", and no messages give an
      // empty string.
      final StringBuilder result = new StringBuilder();
      for (final String current : logs) {
         result.append(current);
         result.append("\n");
      }
      return result.toString();
   }

   public boolean hasMessage() {

      return !logs.isEmpty();
   }
}
