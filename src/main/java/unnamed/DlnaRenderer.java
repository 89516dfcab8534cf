/*
 * Immutable result of a search: the name fills the pick dialog, and controlUrl receives
 * CastUrlRunnable's SOAP actions.
 */
package unnamed;

// A DLNA renderer (a TV) found on the network: its name and AVTransport control URL.
public final class DlnaRenderer {
   public final String friendlyName;
   public final String controlUrl;

   public DlnaRenderer(String friendlyName, String controlUrl) {
      this.friendlyName = friendlyName;
      this.controlUrl = controlUrl;
   }
}
