package app.feed;

/**
 * A value sampled over a time window, kept in the measurement preferences under three keys:
 * the window's start time, how many values were offered, and the one value kept.
 */
public final class TimedValuePreference {
    public final MeasurementPreferences owner;
    public final String startKey;
    public final String countKey;
    public final String valueKey;
    /** Length of the window in milliseconds. */
    public final long interval;

    public TimedValuePreference(MeasurementPreferences owner, String name, long interval) {
        this.owner = owner;
        this.startKey = name + ":start";
        this.countKey = name + ":count";
        this.valueKey = name + ":value";
        this.interval = interval;
    }

    /** 0 when no window was started. */
    public long getStartTime() {
        return owner.getPreferences().getLong(startKey, 0L);
    }

    /** Starts a new window now, dropping the kept value and its count. */
    public void reset() {
        owner.checkMainThread();
        long now = owner.getClock().currentTimeMillis();
        owner.getPreferences().edit().remove(countKey).remove(valueKey).putLong(startKey, now).apply();
    }
}
