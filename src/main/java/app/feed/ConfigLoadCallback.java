package app.feed;

/** Told when a config has finished loading; a Callback6 so TouchPointsManager can queue it. */
public interface ConfigLoadCallback extends Callback6 {
    @Override
    void onResult();
}
