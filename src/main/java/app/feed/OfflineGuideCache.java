/*
 * A SessionHolder that creates a NearbyTransferStorage for each requested key and releases it
 * without any cleanup.
 */
package app.feed;

public final class OfflineGuideCache extends SessionHolder {
    public OfflineGuideCache(String key) {
        super(key, 1);
    }

    @Override
    public Object create(String key) {
        return new NearbyTransferStorage(key);
    }

    @Override
    public void release(Object d) {}
}
