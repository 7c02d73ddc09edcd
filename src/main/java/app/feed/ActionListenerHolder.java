package app.feed;

/**
 * Something that takes the ActionListener of a flow to report to (ExposeCallbackHandler 305 hands
 * it the listener it is given; a null listener unbinds).
 */
public interface ActionListenerHolder {
    void bind(ActionListener listener);
}
