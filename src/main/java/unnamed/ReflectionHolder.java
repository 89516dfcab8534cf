/*
 * Singleton with a private constructor; its only instance is created when the class is
 * initialised.
 */
package unnamed;

/**
 * Callers touch `factory` so the holder is loaded before they build class references.
 */
public final class ReflectionHolder {
   public static final ReflectionHolder factory = new ReflectionHolder();

   private ReflectionHolder() {
   }
}
