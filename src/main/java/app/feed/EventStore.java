package app.feed;

import org.json.JSONObject;

import java.util.List;

/**
 * Where a tracking channel keeps the events it could not send yet (NetworkDispatcher stores them
 * while offline and sends them on a later flush).
 */
public interface EventStore {
    /** Takes the store settings of the channel's config (ChannelSettings.storeConfig). */
    void configure(JSONObject config);

    void save(UrlTrackingEvent event);

    List<UrlTrackingEvent> loadAll();

    /** Keeps the event stored with its changed values (a raised retryCount). */
    void update(UrlTrackingEvent event);

    void remove(UrlTrackingEvent event);
}
