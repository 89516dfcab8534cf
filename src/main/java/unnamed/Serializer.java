/*
 * Builds a FeatureUsageReport that wraps a UsageBatch of the report's features, and returns the
 * outer builder before it is built.
 */
package unnamed;

import java.util.ArrayList;

public final class Serializer {
   public MessageBuilder serialize(ReportBuilder report) {
      MessageBuilder batch = UsageBatch.newBuilder();
      // Copies the list, so features added to the report afterwards do not reach the batch.
      UsageBatch.setFeatures((UsageBatch) batch.instance, new ArrayList<>(report.features));
      MessageBuilder builder = FeatureUsageReport.newBuilder();
      FeatureUsageReport.setUsageBatch((FeatureUsageReport) builder.instance, (UsageBatch) batch.build());
      return builder;
   }
}
