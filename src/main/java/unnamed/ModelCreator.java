/*
 * Factory that ModelProvider uses when no stored model of the wanted class exists.
 */
package unnamed;

/**
 * Makes a new model of the given class.
 */
public interface ModelCreator {
   StoredModel create(Class modelClass, EmptyExtras extras);
}
