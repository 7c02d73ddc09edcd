package app.feed;

/** Runs the action the user chose. */
public interface Callback4 {
    void onAction();
}
