/*
 * Marker key type whose constructor takes a byte and keeps no state.
 */
package app.feed;

public final class FeatureTypeKey {
    public FeatureTypeKey(byte marker) {
    }
}
