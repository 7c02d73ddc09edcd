package app.feed;

/** Told when the app comes to the foreground and goes to the background. */
public interface AppLifecycleCallback {
    void onForeground();

    void onBackground();
}
