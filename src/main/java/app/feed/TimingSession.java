package app.feed;

/**
 * One timed span kept by TimingTracker under its key.
 */
public final class TimingSession {
}
