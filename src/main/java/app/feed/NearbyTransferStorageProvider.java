/*
 * Returns the current NearbyTransferStorage from the shared holder after refreshing it; callers
 * must handle null.
 */
package app.feed;

public final class NearbyTransferStorageProvider {
    public static NearbyTransferStorage getStorage() {
        SessionHolder holder = NearbyTransferStorage.lock;
        holder.refresh();
        return (NearbyTransferStorage) holder.session;
    }
}
