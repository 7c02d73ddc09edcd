package app.feed;

/**
 * A rejected verification code goes back to the page that asked for it, which shows what the
 * code means (the same hand-over as LoginErrorReporter.reportError).
 */
public final class VerificationErrorHandler {

    private VerificationErrorHandler() {
    }

    public static void handle(BaseAccountFragment page, int code) {
        page.handleResult(code, "");
    }
}
