/*
 * Immutable pairing of a display name with a nearby Endpoint.
 */
package app.feed;

public final class NearbyItem {
    public final String name;
    public final Endpoint value;

    public NearbyItem(String name, Endpoint endpoint) {
        this.name = name;
        this.value = endpoint;
    }
}
