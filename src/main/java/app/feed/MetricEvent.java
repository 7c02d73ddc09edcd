/*
 * Carries one metric sample: when it was taken, its numeric value, an extra JSON payload and
 * string parameters. Each field is set once in the constructor, and the JSON object and map are
 * kept as the same objects that were passed in.
 */
package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

public final class MetricEvent {
   public final long timestamp;
   public final double value;
   public final JSONObject extra;
   public final HashMap<String, String> params;

   public MetricEvent(long timestamp, double value, JSONObject extra, HashMap<String, String> params) {
      this.timestamp = timestamp;
      this.value = value;
      this.extra = extra;
      this.params = params;
   }
}
