/*
 * Preview event asking the preview to play; its byte argument is ignored and 0 is passed up.
 */
package app.feed;

public final class PreviewPlayEvent extends PreviewEvent {
    public PreviewPlayEvent(byte b) {
        super((byte) 0);
    }
}
