/*
 * A message naming the app and device ids; newBuilder wraps a fresh instance, and the static
 * setters change whichever record they are passed.
 */
package unnamed;

public final class UsageRecord {
   public String appId;
   public String deviceId;

   public static MessageBuilder newBuilder() {
      return new MessageBuilder(new UsageRecord());
   }

   public static void setAppId(UsageRecord record, String appId) {
      record.appId = appId;
   }

   public static void setDeviceId(UsageRecord record, String deviceId) {
      record.deviceId = deviceId;
   }
}
