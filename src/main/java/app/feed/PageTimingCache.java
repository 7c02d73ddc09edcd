/*
 * Keeps process-wide start and end times keyed by string; removeTimes drops a key from both maps
 * together.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageTimingCache {
  public static final Map<String, Long> startTimes = new LinkedHashMap<>();
  public static final Map<String, Long> endTimes = new LinkedHashMap<>();

  public static final void removeTimes(String key) {
    startTimes.remove(key);
    endTimes.remove(key);
  }
}
