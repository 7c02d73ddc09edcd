/*
 * Lazily creates the shared FollowRetryManager for the current user id and hands it out.
 */
package app.feed;

public final class InviteConfigHolder {
    public InviteConfigHolder(byte marker) {
    }

    public final FollowRetryManager getConfig() {
        ensureLoaded();
        return FollowRetryManager.instance;
    }

    /**
     * Creates FollowRetryManager.instance with double-checked locking. A null key creates nothing, so
     * getConfig returns null.
     */
    public final void ensureLoaded() {
        // Fast path without locking once the instance exists.
        if (FollowRetryManager.instance != null) {
            return;
        }
        // The lock is this holder, so only calls through the same holder exclude each other.
        synchronized (this) {
            if (FollowRetryManager.instance == null) {
                String key = ConfigCenter.instance.getCurrentUserId();
                if (key == null) {
                    return;
                }
                FollowRetryManager.instance = new FollowRetryManager(key);
            }
        }
    }
}
