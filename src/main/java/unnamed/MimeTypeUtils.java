/*
 * Takes the part of a MIME type before its first slash.
 */
package unnamed;

public final class MimeTypeUtils {
   // "image/png" gives "image"; a type without a slash has no top-level part.
   public static String getTopLevelType(String mimeType) {
      // A null mimeType throws NullPointerException here.
      int slash = mimeType.indexOf('/');
      return slash == -1 ? null : mimeType.substring(0, slash);
   }
}
