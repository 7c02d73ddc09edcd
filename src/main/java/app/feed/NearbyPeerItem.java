/*
 * Immutable pairing of a string key with a nearby Endpoint.
 */
package app.feed;

public final class NearbyPeerItem {
    public final String key;
    public final Endpoint value;

    public NearbyPeerItem(String key, Endpoint endpoint) {
        this.key = key;
        this.value = endpoint;
    }
}
