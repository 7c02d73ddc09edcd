/*
 * Fluent string map builder; toJson wraps the entries collected so far in an org.json object.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonBuilder {
   public Map params = new HashMap();

   /**
    * Returns this so calls can be chained.
    */
   public final JsonBuilder put(String key, String value) {
      this.params.put(key, value);
      return this;
   }

   public final JSONObject toJson() {
      return new JSONObject(this.params);
   }
}
