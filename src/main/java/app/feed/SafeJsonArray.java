/*
 * JSONArray whose toString returns an empty string instead of throwing.
 */
package app.feed;

import org.json.JSONArray;

public final class SafeJsonArray extends JSONArray {

  @Override
  final public String toString() {
      try {
        return super.toString();
      } catch (Throwable e) {
        return "";
      }
  }
}
