package app.feed;

import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Forwards event logging and the user id straight to AppLog.
 */
public final class AppLogTracker implements AppLogSink {

   /** Logs an event that has no parameters. */
   public static void onEventV3(String event) {
      AppLogNewUtils.onEventV3(event, null);
   }

   @Override
   public final void logEventV3(String event, JSONObject params) {
      AppLogNewUtils.onEventV3(event, params);
   }

   @Override
   public final void setUserId(long userId) {
      AppLog.setUserId(userId);
   }
}
