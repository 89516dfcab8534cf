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
         Parcel obtain = Parcel.obtain();
         Parcel obtain2 = Parcel.obtain();
         try {
            // The interface token must match the remote broker's descriptor, or the call is
            // rejected.
            obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            obtain.writeStrongBinder(callbacks);
            // The 1 marks a non-null parcelable before its body is written.
            obtain.writeInt(1);
            ParcelWriter.write(request, obtain, 0);
            binder.transact(46, obtain, obtain2, 0);
            // Rethrows any exception reported by the remote side.
            obtain2.readException();
         } finally {
            // Both parcels are recycled even when the transaction throws.
            obtain2.recycle();
            obtain.recycle();
         }
      } catch (RemoteException e) {
         // The RemoteException propagates unchecked, so callers need not declare it.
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
