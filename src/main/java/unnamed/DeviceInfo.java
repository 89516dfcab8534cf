/*
 * Keeps the running platform's SDK level for version checks.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
   public static final int SDK_INT = Build.VERSION.SDK_INT;
}
