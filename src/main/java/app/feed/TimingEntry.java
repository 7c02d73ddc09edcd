package app.feed;

import java.util.Map;

public final class TimingEntry {
    /**
     * startTime starts at -1 and timestamp at 0.
     */
    public long startTime = -1;

    // Accumulated timing value, read through TimerGroup.getElapsed.
    public long timestamp;

    public Map<String, String> values;
}
