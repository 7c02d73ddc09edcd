/*
 * Holds at most eight play-item lists; adding a ninth key evicts the earliest inserted one.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruListMap extends LinkedHashMap<String, List<PlayItem>> {
  public LruListMap() {
    super(8);
  }

  public final boolean removeEldestEntry(Map.Entry entry) {
    return this.size() > 8;
  }
}
