package app.feed;

/** Told by RepeatingTimer once its countdown has run out. */
public interface TimerCallback {
    void onTimeout();
}
