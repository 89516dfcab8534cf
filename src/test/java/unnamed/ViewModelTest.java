/*
 * Checks how CompatHolder.getViewModel uses a ModelStore under Robolectric: each model is kept in
 * store.models under KEY plus a class name, and a repeat request on the same store returns that
 * stored model without asking the creator again. The creator ignores the requested class and
 * always builds a fresh KeyedModelStore, so any second creation would break assertSame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelTest {
   private static final String KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
   private final ModelCreator creator = (modelClass, extras) -> new KeyedModelStore();

   @Test
   public void sameStoreSameModelNewStoreNewOne() {
      ModelStore store = new ModelStore();
      StoredModel first = new CompatHolder(store, creator).getViewModel(KeyedModelStore.class);
      assertSame(first, new CompatHolder(store, creator).getViewModel(KeyedModelStore.class));
      assertSame(first, store.models.get(KEY + KeyedModelStore.class.getCanonicalName()));
      assertNotSame(first, new CompatHolder(new ModelStore(), creator).getViewModel(KeyedModelStore.class));
   }

   @Test
   public void arraysGetKotlinNames() {
      ModelStore store = new ModelStore();
      CompatHolder holder = new CompatHolder(store, creator);
      holder.getViewModel(int[].class);
      holder.getViewModel(String[].class);
      // int[] is keyed as kotlin.IntArray and String[] as kotlin.Array rather than by their Java
      // names, so the two requests leave exactly these two entries.
      assertEquals(Set.of(KEY + "kotlin.IntArray", KEY + "kotlin.Array"), store.models.keySet());
   }

   @Test(expected = IllegalArgumentException.class)
   public void anonymousClassIsRefused() {
      new CompatHolder(new ModelStore(), creator).getViewModel(new StoredModel() {
      }.getClass());
   }
}
