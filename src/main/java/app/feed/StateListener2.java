package app.feed;

public interface StateListener2 {
    /**
     * Receives the new state as an int. No range is given here.
     */
    void onStateChanged(int state);
}
