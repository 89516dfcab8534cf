// Stands in for the Play services sign-in broker: takes getService (transaction 46) and keeps what was sent.
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StandInServiceBroker extends Binder {
   public IBinder callbacks;
   public int serviceId;
   public String callingPackage;

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 46) {
         return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      callbacks = data.readStrongBinder();
      if (data.readInt() != 0) {
         serviceId = data.readInt();
         callingPackage = data.readString();
      }
      // Nothing is sent back through callbacks, whereas the real broker answers getService by
      // calling onPostInitComplete on them.
      reply.writeNoException();
      return true;
   }
}
