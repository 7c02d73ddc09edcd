package app.feed;

/**
 * The state a bottom sheet closes in (full, half, hidden): set on the sheet before it is dismissed,
 * and read by its dismiss listener to report why it closed.
 */
public abstract class DialogCallback {
    public DialogCallback(byte unused) {
    }
}
