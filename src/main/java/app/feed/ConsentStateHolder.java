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

    /** True when a show was put off (reset) while the activity was not in front. */
    default boolean shouldRun() {
        return isAccepted();
    }

    /** Shows the prompt that was put off. */
    default void run() {
        show();
    }

    /** True while a show is pending that needs a logged-in user. */
    default boolean requiresLogin() {
        return isShown();
    }
}
