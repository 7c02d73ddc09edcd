/*
 * Registers an AccountServiceConfig with ServiceRegistry, using the static initialized flag so
 * that later calls return without registering again.
 */
package app.feed;

public final class LoginRegistrar {
    public static void registerOnce() {
        if (!AccountServiceConfig.initialized) {
            ServiceRegistry.register(new AccountServiceConfig());
            AccountServiceConfig.initialized = true;
        }
    }
}
