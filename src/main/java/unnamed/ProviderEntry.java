/*
 * A list entry wrapping one MenuProvider for MenuHost.
 */
package unnamed;

public final class ProviderEntry {
   public final MenuProvider provider;

   public ProviderEntry(MenuProvider provider) {
      this.provider = provider;
   }
}
