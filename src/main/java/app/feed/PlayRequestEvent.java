package app.feed;

/** A play request handed to a kit player together with the priority it is prepared at. */
public final class PlayRequestEvent {
    public final PlayRequest request;
    public final int priority;

    public PlayRequestEvent(PlayRequest request, int priority) {
        this.request = request;
        this.priority = priority;
    }
}
