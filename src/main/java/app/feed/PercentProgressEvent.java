package app.feed;

/**
 * Ad play milestones by share of the video played (ProgressMilestones): in range once the played
 * duration reaches the percent of a known (positive) video length. 500 ms of a 2000 ms video is
 * 25 percent.
 */
public enum PercentProgressEvent implements RangeFilter {
    PROGRESS_25P(25, "play_25p"),
    PROGRESS_50P(50, "play_50p"),
    PROGRESS_75P(75, "play_75p");

    public final int percent;

    public final String eventName;

    PercentProgressEvent(int percent, String eventName) {
        this.percent = percent;
        this.eventName = eventName;
    }

    @Override
    public boolean isInRange(long value, long number) {
        return number > 0 && value * 100 >= this.percent * number;
    }

    @Override
    public String getName() {
        return this.eventName;
    }
}
