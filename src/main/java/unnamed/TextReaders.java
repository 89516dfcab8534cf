package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class TextReaders {
   // Reads to the end; the reader is left open.
   public static String readText(Reader reader) throws IOException {
      StringWriter text = new StringWriter();
      reader.transferTo(text);
      return text.toString();
   }
}
