package app.feed;

/** Reports the errors a crash session meets; the session it is bound to may change (AppSessionInfo rebinds it). */
public final class CrashSessionLogger {
    public SessionInfo session;

    public CrashSessionLogger(SessionInfo session) {
        this.session = session;
    }

    public void logException(Throwable throwable, String message) {
        EnsureReporter.reportThrowableMessage(throwable, message);
    }
}
