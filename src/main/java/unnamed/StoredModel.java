package unnamed;

/**
 * A model kept in a ModelStore.
 */
public abstract class StoredModel {
}
