/*
 * Immutable pair of an int value and a long timestamp.
 */
package unnamed;

public final class TimestampedValue {
   public final long timestamp;
   public final int value;

   public TimestampedValue(int value, long timestamp) {
      this.timestamp = timestamp;
      this.value = value;
   }
}
