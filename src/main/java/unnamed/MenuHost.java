/*
 * Keeps the toolbar's menu providers in a copy-on-write list, so a loop over them sees a snapshot
 * and survives providers being added or removed meanwhile.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Providers add to and shape the toolbar menu in list order.
 */
public final class MenuHost {
   public final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
}
