/*
 * Runs AppHost through JUnitCore from a plain main method, prints the stack trace of each failure
 * and a one-line summary with the run time, and exits with status 0 on success or 1 otherwise. It
 * turns off Robolectric's preinstrumented jars before the run starts.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric outside the test suite: runs AppHost through JUnitCore. */
public final class AppMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(AppHost.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("[app] " + (r.wasSuccessful() ? "ok" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
