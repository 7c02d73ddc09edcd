/*
 * Returns the shared TrafficSnapshot pool, which a lazy value creates on first use.
 */
package app.feed;

public final class TrafficStatePoolHolder {
    public static final ObjectPool<TrafficSnapshot> getPool() {

        return (ObjectPool) TrafficSnapshot.poolHolder.getValue();

    }
}
