/*
 * A message of features and a usage record, made through MessageBuilder. The static setters write
 * straight into the instance they are given, so once it is built, copyOnWrite must come first.
 */
package unnamed;

import java.util.List;

public final class UsageBatch {
   public List<FeatureEntry> features;
   public UsageRecord record;

   public static MessageBuilder newBuilder() {
      return new MessageBuilder(new UsageBatch());
   }

   public static void setFeatures(UsageBatch batch, List<FeatureEntry> features) {
      batch.features = features;
   }

   public static void setRecord(UsageBatch batch, UsageRecord record) {
      batch.record = record;
   }
}
