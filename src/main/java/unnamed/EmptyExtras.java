/*
 * A singleton: the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/**
 * Creation extras that hold nothing.
 */
public final class EmptyExtras {
   public static final EmptyExtras INSTANCE = new EmptyExtras();

   private EmptyExtras() {
   }
}
