/*
 * A toolbar owning exactly one MenuHost, created with it and never replaced.
 */
package unnamed;

public final class MenuToolbar {
   public final MenuHost menuHost = new MenuHost();
}
