package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import signin.StandInServiceBroker;
import upload.StandInUploadService;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
   /**
    * Key prefix for the per-feature timestamps in SharedPreferences.
    */
   private static final String T = "feature_usage_timestamp_";

   @Test
   public void brokerCallSendsRequestAndRethrowsRemoteException() {
      StandInServiceBroker broker = new StandInServiceBroker();
      GmsCallbacks callbacks = new GmsCallbacks();
      new GmsServiceBrokerProxy(broker).getService(callbacks, new ServiceRequest(7, "pkg"));
      assertSame(callbacks, broker.callbacks);
      assertEquals(7, broker.serviceId);
      assertEquals("pkg", broker.callingPackage);

      // Any transaction on this binder throws RemoteException, and the proxy must pass that
      // exception on to the caller.
      Binder dead = new Binder() {
         @Override
         protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            throw new RemoteException("gone");
         }
      };
      try {
         new GmsServiceBrokerProxy(dead).getService(callbacks, new ServiceRequest(7, "pkg"));
         // fail() throws AssertionError, which is not an Exception, so the catch below does not
         // swallow it.
         fail();
      } catch (Exception e) {
         assertTrue(e instanceof RemoteException);
      }
   }

   @Test
   public void bindingReportAndPublishedStatus() {
      BaseGmsClient client = new BaseGmsClient();
      client.scopes = new Object();
      List<StatusEvent> failures = new ArrayList<>();
      client.connectionFailedListener = new ServiceHolder((ConnectionFailureListener) failures::add, null);
      CompatHolder holder = new CompatHolder(client, (byte) 0);
      // Status 0 makes the client request the service with null and its scopes, and no failure is
      // reported.
      holder.onReportServiceBinding(new StatusEvent(0));
      assertArrayEquals(new Object[] {null, client.scopes}, client.requested);
      assertTrue(failures.isEmpty());
      // kind 16 publishes status 4, which reaches the failure listener
      new TaskRunnable(new ServiceConnector(holder), (byte) 16).run();
      assertEquals(4, failures.get(0).statusCode);
   }

   @Test
   public void signInTasks() {
      StandInServiceBroker broker = new StandInServiceBroker();
      SignInClient client = new SignInClient(broker, new ServiceRequest(9, "p"), new Logger("SignIn"));
      // Kind 14 connects the client through the broker using the client's own callbacks and
      // service id.
      new TaskRunnable(client, (byte) 14).run();
      assertEquals(9, broker.serviceId);
      assertSame(client.callbacks, broker.callbacks);
      // Kind 15 disconnects the sign-in client and logs the sign-out message under the client's
      // tag.
      new TaskRunnable(new ServiceHolder(null, client), (byte) 15).run();
      assertEquals("unnamed.Logger disconnecting because it was signed out.", ShadowLog.getLogsForTag("SignIn").get(0).msg);

      ConfigCache cache = new ConfigCache();
      // The first run sets reason to 15; after reason is reset to 0, a second run on the same
      // cache leaves it at 0.
      new TaskRunnable(cache, (byte) 18).run();
      assertEquals(15, cache.reason);
      cache.reason = 0;
      new TaskRunnable(cache, (byte) 18).run();
      assertEquals(0, cache.reason);

      RuntimeException boom = new IllegalStateException("boom");
      // Kind 10 runs the runnable and logs anything it throws under "TransportRuntime.Executor"
      // instead of letting it propagate.
      new TaskRunnable((Runnable) () -> { throw boom; }, (byte) 10).run();
      assertSame(boom, ShadowLog.getLogsForTag("TransportRuntime.Executor").get(0).throwable);
   }

   @Test
   public void featureReportOncePerIntervalAndSenderReset() {
      SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("usage", 0);
      // Feature 1 already has a reported time of 100; feature 2 was only detected, at 200.
      prefs.edit().putLong(T + "reported_feature_1", 100L).putLong(T + "detected_feature_2", 200L).commit();
      StandInUploadService service = new StandInUploadService();
      UsageTransport transport = new UsageTransport(service);
      FeatureUsageTracker tracker = new FeatureUsageTracker(prefs, "dev", transport);
      tracker.detected.add(new FeatureEntry(1));
      tracker.detected.add(new FeatureEntry(2));
      TaskRunnable task = new TaskRunnable(tracker, (byte) 21);
      // One run sends a single report with code 243 carrying both features. It copies detected
      // features into reported, moves feature 2's timestamp from the detected key to the reported
      // key, and stores the last report time.
      task.run();
      assertEquals(List.of(243), service.codes);
      UsageBatch batch = ((FeatureUsageReport) service.reports.get(0)).usageBatch;
      assertEquals("dev", batch.record.deviceId);
      assertEquals(2, batch.features.size());
      assertEquals(tracker.detected, tracker.reported);
      assertEquals(100L, prefs.getLong(T + "reported_feature_1", 0L));
      assertEquals(200L, prefs.getLong(T + "reported_feature_2", 0L));
      assertFalse(prefs.contains(T + "detected_feature_2"));
      assertEquals(tracker.lastReportTime, prefs.getLong("feature_usage_last_report_time", 0L));
      // A second run within the interval sends nothing.
      task.run();
      assertEquals(1, service.codes.size());

      ReportSender sender = new ReportSender(new Serializer(), transport);
      sender.report = new ReportBuilder();
      sender.report.features.add(new FeatureEntry(3));
      // Kind 20 sends the pending builder's features with code 223 and then clears the report.
      new TaskRunnable(sender, (byte) 20).run();
      assertEquals(List.of(243, 223), service.codes);
      assertEquals(3, ((FeatureUsageReport) service.reports.get(1)).usageBatch.features.get(0).id);
      assertNull(sender.report);
   }

   @Test
   public void infoSourcesDelegatesInstanceAndFactory() {
      // Kind 0 with no argument yields a composite of the shared basic source and the fallback
      // factory. Kinds 9, 11, 19 and 28 yield the other delegate types checked below.
      CompositeInfoSource composite = (CompositeInfoSource) new CompatHolder((byte) 0).delegate;
      assertArrayEquals(new Object[] {BasicInfoSource.shared, CompatHolder.fallbackFactory}, composite.sources);
      assertTrue(new CompatHolder((byte) 9).delegate instanceof CopyOnWriteArrayList);
      assertTrue(new CompatHolder((byte) 11).delegate instanceof ValueStore);
      assertEquals(Object.class, new CompatHolder((byte) 19).delegate.getClass());
      assertTrue(new CompatHolder((byte) 28).delegate instanceof CacheMap);
      assertSame(CompatHolder.getInstance(), CompatHolder.getInstance());

      Application app = RuntimeEnvironment.getApplication();
      // get() returns a factory bound to the given application.
      ScheduledFactory factory = (ScheduledFactory) new CompatHolder(new ContextHolder(app), (byte) 0).get();
      assertSame(app, factory.context);
   }

   @Test
   public void safeUnbindOfUnboundLinkSwallowsPlatformException() {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
      // Passes as long as no exception escapes, because the IllegalArgumentException from unbind
      // is swallowed.
      new CompatHolder((byte) 0).safeUnbind(app, new ServiceLink());
   }
}
