/*
 * Sends url to CastMenuRunnable.picked. With nothing picked, run hands itself to pick as the
 * follow-up and returns, so it runs again once the user chooses. With a renderer, a WorkerThread
 * sends two SOAP actions to its control URL, SetAVTransportURI then Play, each wrapped by envelope
 * for instance 0.
 */
package unnamed;

import android.text.TextUtils;

// Casts a stream URL to the picked renderer (openCastWithUrl), asking for one first when none is picked.
public final class CastUrlRunnable implements Runnable {
   private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
   public final String url;
   public final EpgBridge bridge;
   public final byte kind;

   public CastUrlRunnable(String url, EpgBridge bridge, byte kind) {
      this.url = url;
      this.bridge = bridge;
      this.kind = kind;
   }

   @Override
   public void run() {
      // Read once into a local, so both actions go to the same renderer even if picked changes
      // meanwhile.
      DlnaRenderer renderer = CastMenuRunnable.picked;
      if (renderer == null) {
         // After the pick this runs again and casts.
         CastMenuRunnable.pick(this.bridge, this);
         // If the dialog closes without a choice, picked stays null, this never runs again and
         // nothing is cast.
         return;
      }
      // htmlEncode escapes characters such as & and <, so a URL with query parameters stays valid
      // inside the XML; the metadata is left empty.
      String args = "<CurrentURI>" + TextUtils.htmlEncode(this.url) + "</CurrentURI><CurrentURIMetaData></CurrentURIMetaData>";
      new WorkerThread(() -> {
         // SetAVTransportURI is sent before Play so the renderer has the stream before it is told
         // to start.
         CompatHolder.sendSoapAction(renderer.controlUrl, AV_TRANSPORT + "#SetAVTransportURI", envelope("SetAVTransportURI", args));
         CompatHolder.sendSoapAction(renderer.controlUrl, AV_TRANSPORT + "#Play", envelope("Play", "<Speed>1</Speed>"));
      }).start();
   }

   /**
    * Builds the SOAP envelope with action as the element name in the AVTransport namespace;
    * InstanceID is always 0 and args follow it inside the action element.
    */
   private static String envelope(String action, String args) {
      return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\""
            + AV_TRANSPORT + "\"><InstanceID>0</InstanceID>" + args + "</u:" + action + "></s:Body></s:Envelope>";
   }
}
