/*
 * Groups several MessageInfoSource objects into one; the array is stored as given, not copied.
 */
package unnamed;

// Holds the message info sources that it stands for, in order.
public final class CompositeInfoSource implements MessageInfoSource {
   public final MessageInfoSource[] sources;

   public CompositeInfoSource(MessageInfoSource[] sources) {
      this.sources = sources;
   }
}
