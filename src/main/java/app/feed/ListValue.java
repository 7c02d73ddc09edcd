/*
 * JSON value variant carrying a list of names.
 */
package app.feed;

import java.util.List;

public final class ListValue extends JsonValue {
  public List<String> names;
}
