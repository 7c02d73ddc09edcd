package app.feed;

/**
 * Told about the cold launch: switched on and off, when the activity attaches and when the launch
 * has finished.
 */
public interface LaunchListener {
    void onEnable();

    void onDisable();

    default void onAttach() {
    }

    default void onLaunch() {
    }
}
