/*
 * Preview event asking the preview to pause; its byte argument is ignored and 0 is passed up.
 */
package app.feed;

public final class PreviewPauseEvent extends PreviewEvent {
    public PreviewPauseEvent(byte b) {
        super((byte) 0);
    }
}
