/*
 * Reads the capture groups of a regex match held as a Matcher in a MultiHolder's delegate.
 */
package unnamed;

import java.util.regex.Matcher;

// The groups of a regex match (a kind-0 MultiHolder), by index.
public final class GroupList {
   public final MultiHolder match;

   public GroupList(MultiHolder match) {
      this.match = match;
   }

   // Null for a group that did not take part in the match.
   public String get(int index) {
      // Index 0 is the whole match; an index above the group count throws
      // IndexOutOfBoundsException, and a delegate that is no Matcher throws ClassCastException.
      return ((Matcher) this.match.delegate).group(index);
   }
}
