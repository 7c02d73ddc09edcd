package app.feed;

/**
 * Start and end notifications, both without arguments.
 */
public interface StateListener3 {
    void onEnd();

    void onStart();
}
