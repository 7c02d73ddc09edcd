/*
 * Holds the single shared ServiceRegistry that ServiceRegistry.register writes into.
 */
package app.feed;

public final class RegistryHolder {
   public static final ServiceRegistry registry = new ServiceRegistry();
}
