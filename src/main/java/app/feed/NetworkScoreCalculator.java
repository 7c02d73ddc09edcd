package app.feed;

/**
 * The network score of a play's log (VideoEvent.networkScore). VideoEventLogTask calls prepare()
 * before it fills in the network fields; no score is computed here, so the log task keeps
 * networkScore at -1 and takes the score callback's result as the target bitrate instead.
 */
public final class NetworkScoreCalculator {
    private NetworkScoreCalculator() {
    }

    /** Nothing to set up: the class holds no state. */
    public static void prepare() {
    }
}
