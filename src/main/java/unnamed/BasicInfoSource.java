/*
 * A MessageInfoSource tagged by a kind byte; shared is a ready kind-0 instance.
 */
package unnamed;

public final class BasicInfoSource implements MessageInfoSource {
   public static final BasicInfoSource shared = new BasicInfoSource((byte) 0);
   public final byte kind;

   public BasicInfoSource(byte kind) {
      this.kind = kind;
   }
}
