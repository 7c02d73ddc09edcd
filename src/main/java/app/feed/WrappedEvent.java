/*
 * Play event that holds another BaseEvent in a public field set by the constructor.
 */
package app.feed;

public final class WrappedEvent implements PlayEvent {

    public BaseEvent source;

    public WrappedEvent(BaseEvent source) {
        this.source = source;
    }
}
