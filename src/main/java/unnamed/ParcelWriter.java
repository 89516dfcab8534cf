/*
 * Writes a ServiceRequest to a Parcel; a reader must take the int first, then the string.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
   public static void write(ServiceRequest request, Parcel parcel, int flags) {
      parcel.writeInt(request.serviceId);
      parcel.writeString(request.callingPackage);
   }
}
