package app.feed;

/**
 * Preview event the sticker page posts when it leaves sticker editing.
 */
public final class ViewEvent extends PreviewEvent {
    public ViewEvent(byte b) {
        super((byte) 0);
    }
}
