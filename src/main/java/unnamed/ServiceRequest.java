/*
 * Immutable request naming a service id and the calling package; ParcelWriter writes it.
 */
package unnamed;

public final class ServiceRequest {
   public final int serviceId;
   public final String callingPackage;

   public ServiceRequest(int serviceId, String callingPackage) {
      this.serviceId = serviceId;
      this.callingPackage = callingPackage;
   }
}
