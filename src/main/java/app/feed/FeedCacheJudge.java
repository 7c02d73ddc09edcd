package app.feed;

/**
 * The judgement of the launch's feed cache, run once after boot (FeedCacheJudgeTask).
 */
public final class FeedCacheJudge {
    /**
     * What the judgement does is shown nowhere in the tree (FeedCacheJudgeTask only schedules it
     * ten seconds after boot; no event name for it appears in the first commit), so it does
     * nothing.
     */
    public static final TaskContinuation<Void, Void> task = previous -> null;

    private FeedCacheJudge() {
    }
}
