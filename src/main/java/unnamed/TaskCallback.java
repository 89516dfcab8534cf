/*
 * Marker interface for task callbacks; it declares no methods.
 */
package unnamed;

public interface TaskCallback {
}
