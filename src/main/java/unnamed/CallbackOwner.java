/*
 * A marker interface: it declares no methods, only a type.
 */
package unnamed;

public interface CallbackOwner {
}
