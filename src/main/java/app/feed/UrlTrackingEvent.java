package app.feed;

import java.util.List;

/**
 * A tracking event sent by the "c2s" channel (NetworkDispatcher) as one GET per url. While offline it
 * is stored, and each store raises retryCount; urgent events are the ones a full flush sends.
 */
public class UrlTrackingEvent extends TrackingEvent {
    public List<String> urls;
    public int retryCount;
    public boolean urgent;
    /** When the event stops being sent, in System.currentTimeMillis() time; 0 means never. */
    public long expireTime;

    public boolean isExpired() {
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }
}
