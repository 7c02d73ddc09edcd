/*
 * A mutable pair holding an EventHandler and a NamedJsonEventListener; both fields start null.
 */
package app.feed;

public final class EventHandlerListenerPair {
    public EventHandler handler;
    public NamedJsonEventListener listener;
}
