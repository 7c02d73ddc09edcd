package app.feed;

/**
 * Runs once per process, 3000 ms after the first resume: logs "login_status" with is_login 1 when
 * an account is signed in, 0 otherwise.
 */
public final class LoginStatusReporter implements TaskContinuation<Void, Object> {
    public static final LoginStatusReporter INSTANCE = new LoginStatusReporter();

    private LoginStatusReporter() {
    }

    @Override
    public final Object then(TaskExecutor<Void> task) {
        EventParams eventParams = new EventParams();
        eventParams.put("is_login", AccountStateHolder.INSTANCE.isLogin() ? "1" : "0");
        EventTracker3.logMap("login_status", eventParams.data);
        return null;
    }
}
