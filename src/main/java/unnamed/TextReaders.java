/*
 * Drains a Reader into a String in chunks of up to 8192 chars.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class TextReaders {
   // Reads to the end; the reader is left open.
   public static String readText(Reader reader) throws IOException {
      StringBuilder text = new StringBuilder();
      char[] buffer = new char[8192];
      for (int n; (n = reader.read(buffer)) != -1; ) {
         // Appends only the n chars this read filled, not the whole buffer.
         text.append(buffer, 0, n);
      }
      return text.toString();
   }
}
