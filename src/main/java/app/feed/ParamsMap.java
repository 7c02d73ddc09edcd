/*
 * Wraps a public, mutable string-to-object map, created empty for each instance.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class ParamsMap {

  public ParamsMap() {
    super();
    this.params = new HashMap<String, Object>();
  }

  public Map<String, Object> params;

}
