/*
 * Declares no fields or methods and carries no behaviour.
 */
package unnamed;

public final class AudioAttributesConfig {
}
