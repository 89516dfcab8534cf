package unnamed;

// Asks its sources in order.
public final class CompositeInfoSource implements MessageInfoSource {
   public final MessageInfoSource[] sources;

   public CompositeInfoSource(MessageInfoSource[] sources) {
      this.sources = sources;
   }
}
