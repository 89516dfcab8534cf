/*
 * Writes Android log lines under one tag: log at debug level, info at info level.
 */
package unnamed;

import android.util.Log;

public final class Logger {
   public final String tag;

   public Logger(String tag) {
      this.tag = tag;
   }

   public void log(String message) {
      Log.d(tag, message);
   }

   public void info(String message) {
      Log.i(tag, message);
   }
}
