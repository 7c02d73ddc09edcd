package app.feed;

import java.util.List;

/**
 * isEventLogged takes adId first, while the log methods take it last.
 */
public interface AdEventLogger {
    void logEvent(String event, String adId);

    void logEvents(List<String> events, String adId);

    boolean isEventLogged(String adId, String event);
}
