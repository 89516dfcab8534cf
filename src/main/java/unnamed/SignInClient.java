/*
 * Holds the broker binder, the request and its own GmsCallbacks. connect() wraps the broker in a
 * new proxy on each call and sends the request with those callbacks.
 */
package unnamed;

import android.os.IBinder;

// Connecting asks the sign-in broker for the service.
public final class SignInClient {
   public final IBinder broker;
   public final ServiceRequest request;
   public final GmsCallbacks callbacks = new GmsCallbacks();
   public final Logger logger;

   public SignInClient(IBinder broker, ServiceRequest request, Logger logger) {
      this.broker = broker;
      this.request = request;
      this.logger = logger;
   }

   public void connect() {
      new GmsServiceBrokerProxy(broker).getService(callbacks, request);
   }
}
