package app.feed;

/** Interface for fragment lifecycle events */
public interface FragmentLifecycleListener {
    /**
     * No default bodies, so every registered listener must implement both methods.
     */
    void onShow();
    void onHide();
}
