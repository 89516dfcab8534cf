package unnamed;

/**
 * A single callback that receives a StatusEvent when a connection fails.
 */
public interface ConnectionFailureListener {
   void onConnectionFailed(StatusEvent event);
}
