package app.feed;

/**
 * An event the player reports for one playable, as PlayInfoCache.updateEvent records it: the id of
 * the play it belongs to (the play id of the entry an event starts when the cache is empty).
 */
public final class PlayerReportEvent {
    public String playId;
}
