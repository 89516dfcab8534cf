// A plain stand-in for DLNA TVs: answers SSDP searches on 127.0.0.1 and takes AVTransport SOAP calls.
package dlna;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public final class StandInRenderer implements AutoCloseable {
   // The ssdp_port of res/values/cast.xml.
   public static final int PORT = 1900;
   private final String[] names;
   // Per device name: the SOAP actions in order received, and the last URI set.
   public final Map<String, List<String>> actions = new HashMap<>();
   public final Map<String, String> uris = new HashMap<>();
   private final DatagramSocket ssdp;
   private final HttpServer http;

   public StandInRenderer(int ssdpPort, String... names) throws IOException {
      this.names = names;
      InetAddress local = InetAddress.getByName("127.0.0.1");
      http = HttpServer.create(new InetSocketAddress(local, 0), 0);
      http.createContext("/", exchange -> {
         String[] path = exchange.getRequestURI().getPath().split("/");
         String name = names[Integer.parseInt(path[1])];
         String body;
         if (path[2].equals("control")) {
            NodeList uri;
            try {
               // Parsed as XML, as a TV would: a badly escaped envelope is refused.
               uri = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody())
                     .getElementsByTagName("CurrentURI");
            } catch (Exception e) {
               throw new IOException(e);
            }
            String action = exchange.getRequestHeaders().getFirst("SOAPACTION");
            synchronized (this) {
               actions.computeIfAbsent(name, k -> new ArrayList<>()).add(action.replaceAll(".*#|\"", ""));
               if (uri.getLength() > 0) {
                  uris.put(name, uri.item(0).getTextContent());
               }
            }
            body = "<Envelope><Body/></Envelope>";
         } else {
            body = "<root><device><friendlyName>" + name + "</friendlyName><serviceList><service><serviceType>"
                  + "urn:schemas-upnp-org:service:AVTransport:1</serviceType><controlURL>/" + path[1]
                  + "/control</controlURL></service></serviceList></device></root>";
         }
         byte[] out = body.getBytes(StandardCharsets.UTF_8);
         exchange.sendResponseHeaders(200, out.length);
         exchange.getResponseBody().write(out);
         exchange.close();
      });
      http.start();
      ssdp = new DatagramSocket(new InetSocketAddress(local, ssdpPort));
      Thread answerer = new Thread(this::answer);
      answerer.setDaemon(true);
      answerer.start();
   }

   private void answer() {
      byte[] buffer = new byte[4096];
      try {
         while (true) {
            DatagramPacket search = new DatagramPacket(buffer, buffer.length);
            ssdp.receive(search);
            // Any M-SEARCH gets one reply per name whatever its ST asks for, with only the ST and
            // LOCATION headers; a UPnP device answers only matching or ssdp:all searches and also
            // sends USN, CACHE-CONTROL and EXT.
            if (!new String(buffer, 0, search.getLength(), StandardCharsets.UTF_8).startsWith("M-SEARCH")) {
               continue;
            }
            for (int i = 0; i < names.length; i++) {
               byte[] reply = ("HTTP/1.1 200 OK\r\nST: urn:schemas-upnp-org:service:AVTransport:1\r\n"
                     + "LOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/" + i + "/description.xml\r\n\r\n")
                     .getBytes(StandardCharsets.UTF_8);
               ssdp.send(new DatagramPacket(reply, reply.length, search.getSocketAddress()));
            }
         }
      } catch (IOException closed) {
         // close() ends the loop.
      }
   }

   @Override
   public void close() {
      ssdp.close();
      http.stop(0);
   }

   // Usage: StandInRenderer "Living room TV" "Bedroom TV"; runs until stopped.
   public static void main(String[] args) throws Exception {
      new StandInRenderer(PORT, args);
      Thread.currentThread().join();
   }
}
