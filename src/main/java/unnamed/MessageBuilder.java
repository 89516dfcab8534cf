/*
 * Wraps a mutable message object for in-place writes. build() hands out the object and marks it
 * shared; copyOnWrite(), called before a write, then swaps in a reflective shallow copy so the
 * built object keeps its values.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

// Builds one message in place; after build() the next write goes to a copy.
public final class MessageBuilder {
   public Object instance;
   private boolean built;

   public MessageBuilder(Object instance) {
      this.instance = instance;
   }

   public void copyOnWrite() {
      if (!built) {
         return;
      }
      try {
         // The message class needs a no-argument constructor; without one this fails as
         // IllegalStateException.
         Object copy = instance.getClass().getDeclaredConstructor().newInstance();
         // Only the class's own declared fields are copied, and values are shared by reference,
         // lists included.
         for (Field field : instance.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
               field.set(copy, field.get(instance));
            }
         }
         instance = copy;
         built = false;
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public Object build() {
      built = true;
      return instance;
   }
}
