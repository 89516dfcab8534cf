/*
 * Maps Java primitive type names to Kotlin type names by capitalising the first letter.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PrimitiveNames {
   /**
    * Only the eight primitives are listed; "void" is absent, so it gives null.
    */
   private static final List<String> PRIMITIVES =
         Arrays.asList("boolean", "char", "byte", "short", "int", "float", "long", "double");

   /**
    * "int" gives "kotlin.Int"; names that are not primitive give null.
    */
   public static String kotlinName(String javaName) {
      if (!PRIMITIVES.contains(javaName)) {
         return null;
      }
      // "boolean" gives "kotlin.Boolean" and "char" gives "kotlin.Char".
      return "kotlin." + Character.toUpperCase(javaName.charAt(0)) + javaName.substring(1);
   }
}
