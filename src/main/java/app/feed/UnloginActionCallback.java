package app.feed;

/** Runs the action the user chose. */
public interface UnloginActionCallback {
    void onAction();
}
