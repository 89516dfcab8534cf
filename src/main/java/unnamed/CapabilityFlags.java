/*
 * Packs four byte-sized values into one int: create(4, 16, 0, 1) gives 0x01001004.
 */
package unnamed;

public final class CapabilityFlags {
   // One byte each: format support in the lowest, then adaptive, tunneling and hardware support.
   public static int create(int format, int adaptive, int tunneling, int hardware) {
      return format | adaptive << 8 | tunneling << 16 | hardware << 24;
   }
}
