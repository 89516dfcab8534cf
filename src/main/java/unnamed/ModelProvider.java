/*
 * Returns the model stored under a key, or creates one through the creator with the fixed extras
 * and stores it. Store, creator and extras are set once at construction and shared by every
 * lookup.
 */
package unnamed;

public final class ModelProvider {
   public final ModelStore store;
   public final ModelCreator creator;
   public final EmptyExtras extras;

   public ModelProvider(ModelStore store, ModelCreator creator, EmptyExtras extras) {
      this.store = store;
      this.creator = creator;
      this.extras = extras;
   }

   /**
    * A stored model of another class under the same key is replaced.
    */
   public StoredModel getModel(KClassRef classRef, String key) {
      StoredModel model = this.store.models.get(key);
      // isInstance is false for null, so a missing key also leads to creation.
      if (classRef.jClass.isInstance(model)) {
         return model;
      }
      model = this.creator.create(classRef.jClass, this.extras);
      // put overwrites any model of another class under the same key.
      this.store.models.put(key, model);
      return model;
   }
}
