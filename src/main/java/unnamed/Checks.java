/*
 * Throws IllegalArgumentException with the given message; it never returns normally.
 */
package unnamed;

public final class Checks {
   public static void illegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }
}
