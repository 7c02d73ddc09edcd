package app.feed;

/** Where saving the edited video to the device stands. */
public enum SaveState {
    IDLE,
    SAVING,
    DONE,
    CANCELED,
    FAILED
}
