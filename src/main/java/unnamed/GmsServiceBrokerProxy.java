/*
 * Proxy that marshals a getService call to a remote IGmsServiceBroker binder, passing the
 * callbacks binder and the request, and surfaces remote failures as unchecked exceptions.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Access to the GmsCore client services/apis.
public final class GmsServiceBrokerProxy implements IInterface {
   public final IBinder binder;
   public GmsServiceBrokerProxy(IBinder binder) {
      this.binder = binder;
   }
   public final void getService(GmsCallbacks callbacks, ServiceRequest request) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callbacks);
            // The 1 precedes the parcelable, the AIDL marker for a non-null value.
            data.writeInt(1);
            ParcelWriter.write(request, data, 0);
            binder.transact(46, data, reply, 0);
            // Rethrows any exception reported by the remote side.
            reply.readException();
         } finally {
            // Both parcels are recycled even when the call fails.
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         // The RemoteException leaves unchecked; sneakyThrow never returns.
         throw sneakyThrow(e);
      }
   }
   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
