package app.feed;

/**
 * The play-log merge settings a VideoEventLogTask reads at the start of run():
 * enableMergeOnePlay picks the runnable that merges the log into its one-play record, and
 * mergeOnePlayOption is handed to that runnable. Both start off (false).
 */
public final class OnePlayMergeSettings {
    public boolean enableMergeOnePlay;
    public boolean mergeOnePlayOption;
}
