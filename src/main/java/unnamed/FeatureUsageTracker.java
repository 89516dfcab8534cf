/*
 * Holds the state for feature-usage reporting: the detected and reported FeatureEntry sets, which
 * compare by id, the preferences, device id and transport for sending, and the time of the last
 * report.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;

public final class FeatureUsageTracker {
   public static final Logger logger = new Logger("FeatureUsageTracker");
   public static final String appId = "cz.iptveasy.iptveasyplayermobile";
   public final HashSet<FeatureEntry> detected = new HashSet<>();
   public final HashSet<FeatureEntry> reported = new HashSet<>();
   public final SharedPreferences prefs;
   public final String deviceId;
   public final UsageTransport transport;
   public long lastReportTime;

   public FeatureUsageTracker(SharedPreferences prefs, String deviceId, UsageTransport transport) {
      this.prefs = prefs;
      this.deviceId = deviceId;
      this.transport = transport;
      // Restored from the preferences, so the last report time survives restarts; it is 0 when
      // never stored.
      lastReportTime = prefs.getLong("feature_usage_last_report_time", 0L);
   }
}
