package app.feed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The event store of one tracking channel. The events are kept in memory, in the order they were
 * saved, for as long as the process runs.
 */
public final class ChannelEventStore implements EventStore {
    private final List<UrlTrackingEvent> events = new ArrayList<>();

    public ChannelEventStore(EventChannel<?> channel) {
    }

    /** An in-memory store has no settings to take. */
    @Override
    public void configure(JSONObject config) {
    }

    @Override
    public synchronized void save(UrlTrackingEvent event) {
        if (event != null && !events.contains(event)) {
            events.add(event);
        }
    }

    /** A copy, so the caller may remove or update events while going through it. */
    @Override
    public synchronized List<UrlTrackingEvent> loadAll() {
        return new ArrayList<>(events);
    }

    @Override
    public synchronized void update(UrlTrackingEvent event) {
        save(event);
    }

    @Override
    public synchronized void remove(UrlTrackingEvent event) {
        events.remove(event);
    }
}
