package app.feed;

/**
 * Hears the app's activities resume and change configuration, when one is installed in
 * ActivityHooks.current.
 */
public interface ActivityHook {
    void onResume(BaseProcessorActivity activity);

    void onConfigChanged(BaseProcessorActivity activity);
}
