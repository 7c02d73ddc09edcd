/*
 * Builds event records and submits them to the EventSinks.DEFAULT sink, or hands events to
 * AppEventLogger. logEventWithCategory makes v1 records from a category, label, two numbers and
 * optional JSON, and logEventMap makes v3 records from a string map. The sendEvent overloads log a
 * warning, add a plugin_info entry when the lazily read flag is on, then pass the event to
 * AppEventLogger.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class EventRecordLogger {
   public static void logEvent(Context ctx, String tag, String event, long ext_value_long, long value, JSONObject json) {
      // Same as logEventWithCategory with the category fixed to "event_v1".
      logEventWithCategory(ctx, "event_v1", tag, event, ext_value_long, value, json);
   }

   public static void logEventWithCategory(Context ctx, String category, String tag, String event, long ext_value_long, long value, JSONObject json) {
      // An empty or null tag drops the event, and so does a null context further down.
      if (!TextUtils.isEmpty(tag)) {
         if (TextUtils.isEmpty(category)) {
            category = "event_v1";
         }

         if (ctx != null) {
            EventRecordSink sink = EventSinks.DEFAULT;
            // The ext_value_long argument is stored under KEY_VALUE and value under KEY_EXT_VALUE;
            // AppLogEventTracker.logWithValue passes its parsed number as ext_value_long, so that
            // number ends up under KEY_VALUE.
            Long value_notnull = Long.valueOf(ext_value_long);
            Long ext_value_long_notnull = Long.valueOf(value);
            int type = EventKeys.TYPE_V1;
            Map<String, Object> map = new HashMap();
            if (category != null) {
               map.put(EventKeys.KEY_CATEGORY, category);
            }

            if (event != null) {
               map.put(EventKeys.KEY_LABEL, event);
            }

            // Boxed longs are never null, so both numeric keys are always in the map.
            if (value_notnull != null) {
               map.put(EventKeys.KEY_VALUE, value_notnull);
            }

            if (ext_value_long_notnull != null) {
               map.put(EventKeys.KEY_EXT_VALUE, ext_value_long_notnull);
            }

            if (json != null) {
               map.put(EventKeys.KEY_EXT_JSON, json);
            }
            sink.submit(new EventRecord(tag, map, type));
         }
      }
   }

   /** Keys and values go out as text (see AppEventLogger.logMap); a null map sends no extras. */
   @SuppressWarnings("rawtypes")
   public static void log(String event, Map extras) {
      AppEventLogger.logMap(event, extras);
   }

   /**
    * Same path as log.
    */
   @SuppressWarnings("rawtypes")
   public static void onEvent(String event, Map extras) {
      AppEventLogger.logMap(event, extras);
   }

   public static void logEventMap(String event, Map<String, String> extras) {
      // Empty event names are dropped; a null extras map yields a record with no entries.
      if (!TextUtils.isEmpty(event)) {
         if (!TextUtils.isEmpty((CharSequence)null)) {
            if (extras == null) {
               extras = new HashMap();
            }
            extras.put("launch_from", null);
         }
         EventRecordSink sink = EventSinks.DEFAULT;
         int type = EventKeys.TYPE_V3;
         Map<String, Object> map = new HashMap();
         if (extras != null) {
            Set<Map.Entry<String, String>> entries = extras.entrySet();

            if (entries != null) {
               Iterator<Map.Entry<String, String>> it = entries.iterator();
               while(it.hasNext()) {
                  Map.Entry<String, String> entry = it.next();
                  // Entries are copied into a new map, so later changes to extras do not reach the
                  // submitted record.
                  map.put(entry.getKey(), entry.getValue());
               }
            }
         }
         sink.submit(new EventRecord(event, map, type));
      }
   }

    public static final LazyValue pluginInfoEnabled =
        LazyFactory.lazy(ConstantArrayLookup.get(272));

    public static final void sendEvent(
        String eventName,
        Map<String, String> params
    ) {
        String warnMsg =
            "DATA ANALYSIS ; AVMobHelper ; eventName : "
                + eventName
                + " ; msg : "
                + params;
        LevelFilteredLogger.warn(warnMsg);
        // When the flag is on, plugin_info is added to params in place, so the caller's map
        // changes.
        if (isPluginInfoEnabled() && params != null) {
            int pluginFlag = AabCamChecker.getPostVideoFlag();
            params.put("plugin_info", String.valueOf(pluginFlag));
        }
        AppEventLogger.logMap(eventName, params);
    }

    public static final void sendEvent(String eventName, JSONObject jo) {
        try {
            String warnMsg =
                "DATA ANALYSIS ; AVMobHelper ; eventName : "
                    + eventName
                    + " ; msg : "
                    + jo;
            LevelFilteredLogger.warn(warnMsg);
            if (isPluginInfoEnabled() && jo != null) {
                int pluginFlag = AabCamChecker.getPostVideoFlag();
                jo.put("plugin_info", String.valueOf(pluginFlag));
            }
            AppEventLogger.logEventV3(eventName, jo);
        } catch (Throwable e) {
            // A JSONException from jo.put, or any other throwable, leaves the method unchanged
            // without a throws clause.
            throw rethrow(e);
        }
    }

    public static boolean isPluginInfoEnabled() {
        // Reads the lazily computed flag, whose value must be a Boolean.
        return (Boolean) pluginInfoEnabled.getValue();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast does no check at run time, so the original throwable propagates as it
        // is; the method never returns normally.
        throw (T) thrown;
    }
}
