package app.feed;

/**
 * Cancels the verification manager's pending main-thread step (the LoginHandler that ends the
 * verifying state), as ActionBindingHandler's dismiss branch does with
 * mainHandler.removeCallbacks(mainHandlerCallback).
 */
public final class ProgressReset {

    private ProgressReset() {
    }

    public static void reset(LoginHandler callback) {
        callback.manager.mainHandler.removeCallbacks(callback);
    }
}
