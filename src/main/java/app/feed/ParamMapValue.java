/*
 * JSON value variant wrapping a map of parameters keyed by string.
 */
package app.feed;

import java.util.Map;

public final class ParamMapValue extends JsonValue {
  public Map<String, ? extends Object> map;
}
