/*
 * Marker interface for state updates; it declares no methods.
 */
package unnamed;

public interface StateUpdate {
}
