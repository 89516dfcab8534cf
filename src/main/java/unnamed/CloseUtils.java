/*
 * Static helpers for closing a resource, null-safe comparison and argument checks.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

public final class CloseUtils {
   // Closes after a failure: an error while closing is kept as suppressed by the cause.
   public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
      if (closeable == null) {
         return;
      }
      // Without a pending cause, an error from close propagates to the caller as usual.
      if (cause == null) {
         closeable.close();
         return;
      }
      try {
         closeable.close();
      } catch (Throwable closeError) {
         cause.addSuppressed(closeError);
      }
   }

   public static boolean areEqual(Object a, Object b) {
      // Null-safe: two nulls are equal, null and non-null are not.
      return Objects.equals(a, b);
   }

   public static void checkArgument(boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException();
      }
   }
}
