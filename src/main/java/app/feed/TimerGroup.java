package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class TimerGroup {
    public final String name;

    /* Timing entries by key. */
    public Map<String, TimingEntry> entries;

    /**
     * entries starts empty and is a plain, unsynchronized HashMap.
     */
    public TimerGroup(String name) {
        this.name = name;
        this.entries = new HashMap<>();
    }

    /**
     * A missing key and an entry holding zero both give 0, so callers can't tell them apart.
     */
    public final long getElapsed(String field) {
        /* Returns the entry's accumulated time, or 0 if there is no entry. */
        TimingEntry entry = this.entries.get(field);
        return entry == null ? 0L : entry.timestamp;
    }
}
