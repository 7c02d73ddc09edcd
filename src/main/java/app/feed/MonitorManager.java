/*
 * Tracks named monitoring sessions through a per-key state machine: NOT_MONITORED, then
 * MONITORING, then MONITORED. startMonitor moves a key from unknown or NOT_MONITORED to MONITORING
 * and starts its tracker. finishMonitor moves a key from MONITORING to MONITORED, adds its
 * parameters and stops its tracker. No shown method moves a key back out of MONITORED. The
 * system-launch path ends two launch sessions, cancels a queued placeholder task, marks the launch
 * stage and notifies the launch listeners. All state lives in one static map.
 */
package app.feed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MonitorManager {
   /**
    * This is a plain HashMap with no locking, so callers must keep all calls on one thread.
    */
   public static final Map<String, MonitorState> states = new HashMap<>();
   /**
    * Only the system-launch path uses this task here, to remove it from the main-thread handler.
    */
   public static final MonitorTask placeholderTask = new ReportFalseTask();

   public static void setState(String key, MonitorState state) {
      states.put(key, state);
   }

   public static boolean startMonitor(String key) {
      // canStart also registers an unknown key as NOT_MONITORED before it is moved to MONITORING.
      if (canStart(key)) {
         setState(key, MonitorState.MONITORING);
         Tracker tracker = TrackerFactory.getTracker(key);
         tracker.start();
         return true;
      } else {
         return false;
      }
   }

   public static boolean finishMonitor(String key, Map<String, String> params) {
      // Calls for a key that was never started, or was already finished, return false and leave
      // its tracker untouched.
      if (isMonitoring(key)) {
         // The state changes to MONITORED before the tracker is stopped, so a key counts as
         // finished even if stop throws.
         setState(key, MonitorState.MONITORED);
         Tracker tracker = TrackerFactory.getTracker(key);
         String value;
         if (params != null) {
            if (!params.isEmpty()) {
               Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

               while (iterator.hasNext()) {
                  Map.Entry<String, String> entry = iterator.next();
                  String entryKey = entry.getKey();
                  // Entries with a null key or a null value are dropped. Others go to the tracker
                  // in the map's iteration order.
                  if (entryKey != null) {
                     value = entry.getValue();
                     if (value != null) {
                        tracker.putParam(entryKey, value);
                     }
                  }
               }
            }
         }

         tracker.stop();
         return true;
      } else {
         return false;
      }
   }

   // An unknown key is registered as not monitored and may be started.
   public static boolean canStart(String key) {
      MonitorState state = states.get(key);
      boolean result;
      // Unlike isMonitoring and isMonitored, this check writes to the map when it finds no entry
      // for the key.
      if (state == null) {
         setState(key, MonitorState.NOT_MONITORED);
         result = true;
      } else {
         boolean notMonitored;
         if (state == MonitorState.NOT_MONITORED) {
            notMonitored = true;
         } else {
            notMonitored = false;
         }

         result = notMonitored;
      }

      return result;
   }

   public static boolean isMonitoring(String key) {
      boolean result;
      if (states.get(key) == MonitorState.MONITORING) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns without work once system_launch has been finished.
    */
   public static void onSystemLaunch(String isPause) {
      if (isMonitored("system_launch")) {
         return;
      }

      dispatchSystemLaunch(isPause);
   }

   public static void dispatchSystemLaunch(String isPause) {
      if (isMonitored("system_launch")) {
         return;
      }

      // Both launch sessions are finished with the same is_pause value. Either call returns false
      // with no effect if its session is not in MONITORING.
      final HashMap<String, String> params = new HashMap<>();
      params.put("is_pause", isPause);
      finishMonitor("system_launch", params);
      final MonitorTask task = placeholderTask;
      // This removes any pending post of the placeholder task from the main-thread handler.
      MainLooperPoster.getHandler().removeCallbacks(task);

      finishMonitor("system_launch_after_first_frame", params);
      // Listeners run on every pass past the guard. If system_launch was never started,
      // finishMonitor leaves it unfinished, so a second dispatch would notify the listeners again.
      LaunchState.stage = 3;
      Iterator<LaunchListener> iterator = LaunchState.listeners.iterator();

      while (iterator.hasNext()) {
         LaunchListener listener = iterator.next();
         listener.onLaunch();
      }
   }

   /**
    * Returns true for exactly four keys. For example, "system_launch_feed_to_first_frame" gives
    * true, while "video_play" falls through every check and gives false.
    */
   public static boolean isLaunchStage(String key) {
      boolean launch = "system_launch".equals(key);
      if (launch == false) {
         if ("system_launch_startup_end_to_feed".equals(key) == false) {
            if ("system_launch_feed_to_first_frame".equals(key) == false) {
               launch = "system_launch_after_first_frame".equals(key);
               if (!launch) return false;
            } else {
               return true;
            }
         } else {
            return true;
         }
      } else {
         return true;
      }

      return launch;
   }

   public static boolean isMonitored(String key) {
      boolean result;
      if (states.get(key) == MonitorState.MONITORED) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
