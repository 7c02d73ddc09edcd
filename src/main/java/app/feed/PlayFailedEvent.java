package app.feed;

/** Sent when the play of a source failed, with the error. */
public class PlayFailedEvent {
    public final String sourceId;
    public final PlayError error;

    public PlayFailedEvent(String sourceId, PlayError error) {
        this.sourceId = sourceId;
        this.error = error;
    }
}
