/*
 * Turns one metric sample into a scheduled task. Each string parameter is copied into a
 * JsonBuilder, and that builder, along with the name, timestamp, value and extra JSON, goes into a
 * MetricTask queued through TaskDispatcher.scheduleLast.
 */
package app.feed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class MetricReporter {
   public static void report(String metricName, double value, long timestamp, JSONObject extra, HashMap<String, String> params) {
      JsonBuilder builder = new JsonBuilder();
      // The params map must not be null. An empty map skips the copy and sends an empty builder.
      int size = params.size();
      if (size > 0) {
         Set<String> keys = params.keySet();
         Iterator<String> iterator = keys.iterator();

         while (iterator.hasNext()) {
            String key = iterator.next();
            String current = params.get(key);
            builder.put(key, current);
         }
      }

      TaskDispatcher.getInstance().scheduleLast(new MetricTask(builder, metricName, timestamp, value, extra));
   }
}
