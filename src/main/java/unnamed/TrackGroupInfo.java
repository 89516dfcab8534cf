/*
 * Empty value class; it has no fields or methods of its own.
 */
package unnamed;

public final class TrackGroupInfo {
}
