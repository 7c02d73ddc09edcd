package app.feed;

/**
 * The battery charge last reported by BatteryReceiver, in percent of full.
 */
public final class BatteryState {
    public volatile int level;
}
