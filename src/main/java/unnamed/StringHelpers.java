/*
 * Static, stateless string helpers that each build a new result. Null handling differs: contains
 * accepts a null s and isEqual accepts nulls; trim, split, normalize and substringAfter throw on a
 * null string; concat turns null into the text "null".
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

// String helpers shared by the bridge, the player and the DLNA client.
public final class StringHelpers {
   // A null string contains nothing.
   public static boolean contains(String s, String part, boolean ignoreCase) {
      if (s == null) {
         return false;
      }
      // Locale.ROOT keeps lowercasing free of locale rules such as the Turkish dotless i; a null
      // part throws NullPointerException.
      return ignoreCase ? s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)) : s.contains(part);
   }

   // Drops leading and trailing whitespace, Unicode spaces such as U+00A0 included.
   public static CharSequence trim(String s) {
      int start = 0;
      int end = s.length();
      while (start < end && isSpace(s.charAt(start))) {
         start++;
      }
      while (end > start && isSpace(s.charAt(end - 1))) {
         end--;
      }
      return s.substring(start, end);
   }

   private static boolean isSpace(char c) {
      // isWhitespace misses no-break spaces and isSpaceChar misses tabs, so both are needed to
      // catch U+00A0 and tab alike.
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   public static boolean isEqual(String a, String b) {
      return Objects.equals(a, b);
   }

   // Splits at every delimiter, keeping empty parts, so "a||b" gives "a", "", "b".
   public static List<String> split(String s, String[] delimiters) {
      List<String> parts = new ArrayList<>();
      int from = 0;
      while (true) {
         int at = -1;
         String found = null;
         // Each round takes the earliest delimiter; on a tie at the same index, the one earlier in
         // the array wins because the comparison is strict.
         for (String delimiter : delimiters) {
            int index = s.indexOf(delimiter, from);
            if (index != -1 && (at == -1 || index < at)) {
               at = index;
               found = delimiter;
            }
         }
         if (found == null) {
            parts.add(s.substring(from));
            return parts;
         }
         // Example: "a,b;c" with {";", ","} finds "," at 1 (part "a", from 2), then ";" at 3 (part
         // "b", from 4), then ends with "c"; an empty s gives [""].
         parts.add(s.substring(from, at));
         from = at + found.length();
      }
   }

   // The channel name of a player title: the part before the "  –  " that a tick puts before the
   // programme (a title without it stays whole), composed (NFC) so a decomposed "C\u030c" equals
   // "\u010c" from the playlist.
   public static String normalize(String s) {
      // The cut happens before normalising, so only the channel part is composed; a title that
      // starts with the separator gives an empty name.
      int index = s.indexOf("  –  ");
      return Normalizer.normalize(index == -1 ? s : s.substring(0, index), Normalizer.Form.NFC);
   }

   // The text after the first delimiter, or the whole string when it is absent.
   public static String substringAfter(String s, String delimiter) {
      int index = s.indexOf(delimiter);
      // Example: "a=b=c" with "=" gives "b=c", since only the first delimiter counts.
      return index == -1 ? s : s.substring(index + delimiter.length());
   }

   public static String concat(String a, String b) {
      return a + b;
   }
}
