/*
 * Caches each handler class's name. The name is computed once by creating an instance through the
 * no-argument constructor and calling getName; later lookups read it from the shared concurrent
 * map.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class MethodNameCache {
  public static final ConcurrentHashMap<Class<? extends JsEventHandler>, String> nameCache = new ConcurrentHashMap<>();

  // Instantiates the handler once to learn its name; returns "" if that fails.
  public static final String nameOf(Class<? extends JsEventHandler> rm) {
    try {
      ConcurrentHashMap<Class<? extends JsEventHandler>, String> cache = nameCache;
      String name = cache.get(rm);
      if (name == null) {
        // ConcurrentHashMap rejects null values, so a getName that returns null also ends in the
        // empty-string return.
        cache.put(rm, rm.newInstance().getName());
        name = cache.get(rm);
      }
      if (name != null) {
        return name;
      }
    } catch (Exception ignored) {
    }
    return "";
  }
}
