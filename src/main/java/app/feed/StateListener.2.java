package app.feed;

/**
 * Start and end notifications, both without arguments.
 */
public interface StateListener {
    void onEnd();

    void onStart();
}
