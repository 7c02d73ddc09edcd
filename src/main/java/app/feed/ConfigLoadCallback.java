package app.feed;

/** Told when a config has finished loading; a TouchPointVisibleCallback so TouchPointsManager can queue it. */
public interface ConfigLoadCallback extends TouchPointVisibleCallback {
    @Override
    void onResult();
}
