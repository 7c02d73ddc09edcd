package app.feed;

/**
 * The follow-up of a store read in ConfigResolver: it marks the key as read from the store
 * (ConfigResolver.keyNames) and takes itself off the store's queue. It runs at once or waits in
 * ConfigStore.pendingLoads until a sticky read of the same key runs it.
 */
public final class DeferredLoad implements Runnable {
    public final ConfigStore store;
    public final String key;

    public DeferredLoad(ConfigStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void run() {
        store.pendingLoads.remove(key, this);
        ConfigResolver.keyNames.add(key);
    }
}
