package app.feed;

/**
 * The once-a-day installed-package report: whether this process has sent it, and the Keva repo
 * and key holding the time it was last sent.
 */
public final class ExchangeInfoState {
    public static final String repoName = "KEVA_KEY_REPO_ExchangeInfoReporter";
    public static final String timeKey = "KEVA_KEY_TIME_ExchangeInfoReporter";
    public static boolean reported;
}
