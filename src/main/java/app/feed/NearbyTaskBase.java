/*
 * Abstract base whose constructor takes a byte and does nothing with it.
 */
package app.feed;

public abstract class NearbyTaskBase {
    public NearbyTaskBase(byte marker) {
    }
}
