package unnamed;

/**
 * A marker interface declaring no methods, used only as a type.
 */
public interface LoadingSource {
}
