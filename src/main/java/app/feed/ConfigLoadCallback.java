package app.feed;

/** Told when a config has finished loading. */
public interface ConfigLoadCallback {
    void onResult();
}
