/*
 * Each connector owns one EventSink that forwards every published StatusEvent straight to the
 * binding callback, synchronously and without filtering.
 */
package unnamed;

public final class ServiceConnector {
   public final EventSink eventSink;

   public ServiceConnector(ServiceBindingCallback callback) {
      eventSink = new EventSink(callback);
   }

   // Status events go to the binding callback, as a binding report does.
   public static final class EventSink {
      public final ServiceBindingCallback callback;

      public EventSink(ServiceBindingCallback callback) {
         this.callback = callback;
      }

      public void publish(StatusEvent event) {
         // A null callback makes publish throw NullPointerException.
         callback.onReportServiceBinding(event);
      }
   }
}
