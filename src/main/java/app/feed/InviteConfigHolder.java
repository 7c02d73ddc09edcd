package app.feed;

public final class InviteConfigHolder {
    public InviteConfigHolder(byte marker) {
    }

    public final FollowManager2 getConfig() {
        ensureLoaded();
        return FollowManager2.instance;
    }

    /**
     * Creates FollowManager2.instance with double-checked locking. A null key creates nothing, so
     * getConfig returns null.
     */
    public final void ensureLoaded() {
        if (FollowManager2.instance != null) {
            return;
        }
        synchronized (this) {
            if (FollowManager2.instance == null) {
                String key = ConfigCenter.instance.getCurrentUserId();
                if (key == null) {
                    return;
                }
                FollowManager2.instance = new FollowManager2(key);
            }
        }
    }
}
