package app.feed;

/**
 * Ad play milestones by time played (ProgressMilestones): in range once the played duration, in
 * milliseconds, reaches the milestone. Named as the ad's play_2s/play_6s/play_15s events.
 */
public enum TimeProgressEvent implements RangeFilter {
    PROGRESS_2S(2000L, "play_2s"),
    PROGRESS_6S(6000L, "play_6s"),
    PROGRESS_15S(15000L, "play_15s");

    public final long durationMs;

    public final String eventName;

    TimeProgressEvent(long durationMs, String eventName) {
        this.durationMs = durationMs;
        this.eventName = eventName;
    }

    @Override
    public boolean isInRange(long value, long number) {
        return value >= this.durationMs;
    }

    @Override
    public String getName() {
        return this.eventName;
    }
}
