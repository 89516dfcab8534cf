/*
 * A message holding one usage batch: newBuilder wraps a fresh, empty report in a MessageBuilder,
 * and setUsageBatch fills it.
 */
package unnamed;

public final class FeatureUsageReport {
   public UsageBatch usageBatch;

   public static MessageBuilder newBuilder() {
      return new MessageBuilder(new FeatureUsageReport());
   }

   public static void setUsageBatch(FeatureUsageReport report, UsageBatch usageBatch) {
      report.usageBatch = usageBatch;
   }
}
