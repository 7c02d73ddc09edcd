package app.feed;

/**
 * Sends the events of a page's native elements (input changes, selection, lines, pager attach)
 * to the page script; the page's host context holds the one it uses.
 */
public interface EventEmitter {
    void sendEvent(InputEvent event);

    default void emit(InputEvent event) {
        sendEvent(event);
    }
}
