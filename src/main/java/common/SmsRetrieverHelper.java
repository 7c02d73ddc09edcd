package common;

/**
 * What an SMS retriever start is tied to: the source and scene it is logged under. A start that
 * fails (SmsRetrieverListener) is reported with its message, source and scene; the log event for
 * that report is not named anywhere in the tree, so the report logs nothing, as with the other
 * unnamed log events (LoginTrackTask).
 */
public final class SmsRetrieverHelper {
    public final String logSource;
    public final String logScene;

    public SmsRetrieverHelper(String logSource, String logScene) {
        this.logSource = logSource;
        this.logScene = logScene;
    }

    public static void reportFailure(String message, String source, String scene) {
    }
}
