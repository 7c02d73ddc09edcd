package app.feed;

/** What the user did with a data-free entrance; code is the number sent to the server. */
public enum ClientActionType {
    ACTION_TYPE_SHOW(1),
    ACTION_TYPE_ENTER(2),
    ACTION_TYPE_DISMISS(3),
    ACTION_TYPE_TIMEOUT_DIMISS(4),
    ACTION_TYPE_CLOSE(5);

    public final int code;

    ClientActionType(int code) {
        this.code = code;
    }
}
