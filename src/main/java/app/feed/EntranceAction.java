package app.feed;

/**
 * What the client does with an entrance the server dispatches; code is its dispatch_action_type.
 */
public enum EntranceAction {
    SHOW(1),
    DISMISS(2),
    SCHEMA(3);

    public final int code;

    EntranceAction(int code) {
        this.code = code;
    }
}
