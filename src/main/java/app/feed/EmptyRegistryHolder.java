/*
 * Holds one shared ServiceManager, built with a zero byte argument, and hands it out through
 * getRegistry.
 */
package app.feed;

public final class EmptyRegistryHolder {
   public static final ServiceManager registry = new ServiceManager((byte) 0);

   public static ServiceManager getRegistry() {
      return registry;
   }
}
