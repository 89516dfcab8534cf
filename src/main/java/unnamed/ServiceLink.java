/*
 * A ServiceConnection that keeps the bound IBinder while connected and clears it on disconnect, so
 * null means not connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceLink implements ServiceConnection {
   public IBinder service;

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      this.service = service;
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      service = null;
   }
}
