package app.feed;

/**
 * The state of an editor's text input, shared between the input binder and the editor it binds.
 */
public final class InputState {
    /** The business scene the input's image requests are tagged with. */
    public String scene;
}
