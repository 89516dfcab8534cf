/*
 * Immutable option set; the constructor stores values as given, with no check that minValue is at
 * most maxValue or that mode is in any range.
 */
package unnamed;

public final class SessionOptions {
   public final int mode;
   public final boolean enabled;
   public final boolean required;
   public final int minValue;
   public final int maxValue;

   public SessionOptions(int mode, boolean enabled, boolean required, int minValue, int maxValue) {
      this.mode = mode;
      this.enabled = enabled;
      this.required = required;
      this.minValue = minValue;
      this.maxValue = maxValue;
   }
}
