package app.feed;

/** Told when a state changes, with the value that goes with it. */
public interface StateListener6 {
    void onStateChanged(int state, Object value);
}
