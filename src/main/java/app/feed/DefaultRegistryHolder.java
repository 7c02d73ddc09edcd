/*
 * Holds the one shared BridgeRegistry used as the lookup fallback and by non-global model
 * registries.
 */
package app.feed;

public final class DefaultRegistryHolder {
    public static final BridgeRegistry defaultRegistry = new BridgeRegistry();
}
