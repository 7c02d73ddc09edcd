package app.feed;

/**
 * Read and change the shown, dismissed and accepted state of a consent prompt.
 */
public interface ConsentStateHolder {
    boolean isAccepted();
    void reset();
    boolean isShown();
    void show();
    boolean isDismissed();
}
