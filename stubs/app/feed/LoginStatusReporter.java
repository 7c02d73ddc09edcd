package app.feed;

/**
 * Runs once per process, 3000 ms after the first resume. Plain stand-in for the outside event
 * log's sign-in status event (whether an account is signed in): its name appears nowhere in the
 * tree, so nothing is logged.
 */
public final class LoginStatusReporter implements TaskContinuation<Void, Object> {
    public static final LoginStatusReporter INSTANCE = new LoginStatusReporter();

    private LoginStatusReporter() {
    }

    @Override
    public final Object then(TaskExecutor<Void> task) {
        return null;
    }
}
