package app.feed;

/**
 * A part of the publish page, typed by the state it takes in: it is shown on demand and names the
 * state it takes in and the state it hands on.
 *
 * @param <T> the input state of the part
 */
public interface Listener<T> {
    void show();

    PartState getInputState();

    PartState getOutputState();
}
