/*
 * Preview event asking the preview to stop; its byte argument is ignored and 0 is passed up.
 */
package app.feed;

public final class PreviewStopEvent extends PreviewEvent {
    public PreviewStopEvent(byte b) {
        super((byte) 0);
    }
}
