/*
 * Mutable play event holding a source id and the isDash flag in public fields set by the
 * constructor; toString prints both for logging.
 */
package app.feed;

public final class CompleteEvent implements PlayEvent {

    public String sourceId;
    public boolean isDash;

    public CompleteEvent(String sourceId, boolean isDash) {
        this.sourceId = sourceId;
        this.isDash = isDash;
    }

    @Override
    public String toString() {
        return "CompleteEvent{sourceID='" + sourceId + "', isDash=" + isDash + '}';
    }
}
