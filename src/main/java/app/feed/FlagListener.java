package app.feed;

/**
 * Told when a boolean flag changes.
 */
public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
