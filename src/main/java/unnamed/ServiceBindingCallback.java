/*
 * Receives status events about a service binding.
 */
package unnamed;

public interface ServiceBindingCallback {
   void onReportServiceBinding(StatusEvent event);
}
