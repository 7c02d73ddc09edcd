package app.feed;

/**
 * An element's internal notice to the page engine that its content failed to load. It carries only
 * the element's sign: it has no name, since the page script never receives it.
 */
public class UiErrorEvent extends InputEvent {
    public UiErrorEvent(int sign) {
        super(sign, null);
    }
}
