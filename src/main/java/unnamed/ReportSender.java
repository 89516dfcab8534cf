/*
 * Ties a Serializer and a UsageTransport to the report being built; reset() discards that report
 * by setting it to null.
 */
package unnamed;

public final class ReportSender {
   public final Serializer serializer;
   public final UsageTransport transport;
   public ReportBuilder report;

   public ReportSender(Serializer serializer, UsageTransport transport) {
      this.serializer = serializer;
      this.transport = transport;
   }

   public void reset() {
      report = null;
   }
}
