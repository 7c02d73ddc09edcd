/*
 * Describes one service implementation by its class name. When cached is true, instance holds the
 * object once it has been created.
 */
package app.feed;

public final class ServiceEntry {
   public final String className;
   public Object instance;
   public final boolean cached;

   public ServiceEntry(String className, boolean cached) {
      this.className = className;
      this.cached = cached;
   }
}
