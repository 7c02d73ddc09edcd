/*
 * Preview event asking the preview to reset; its byte argument is ignored and 0 is passed up.
 */
package app.feed;

public final class PreviewResetEvent extends PreviewEvent {
    public PreviewResetEvent(byte b) {
        super((byte) 0);
    }
}
