package app.feed;

/**
 * Listener with argument-free start and stop callbacks.
 */
public interface FragmentShowHideListener {
    void onStart();

    void onStop();
}
