package app.feed;

/** Told when the app's activities come to the front (onResume) or leave it (onPause). */
public interface AppForegroundListener {
    void onResume();

    void onPause();
}
