/*
 * Wraps a Java Class object; the raw type accepts any class.
 */
package unnamed;

public final class KClassRef {
   public final Class jClass;

   public KClassRef(Class jClass) {
      this.jClass = jClass;
   }
}
