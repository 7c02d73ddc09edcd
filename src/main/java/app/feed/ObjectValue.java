/*
 * JSON value variant wrapping a string-keyed object map.
 */
package app.feed;

import java.util.Map;

public final class ObjectValue extends JsonValue {
  public Map<String, Object> map;
}
