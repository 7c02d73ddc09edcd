package app.feed;

/** What became of an in-app push, as reported to the server (value). */
public enum PushDisplayState {
    WAIT(0),
    DISPLAY_IN_APP(1),
    DISPLAY_EXTERNAL_APP(2),
    DISAPPEAR(3),
    CANCEL_BY_USER(4);

    public final int value;

    PushDisplayState(int value) {
        this.value = value;
    }
}
