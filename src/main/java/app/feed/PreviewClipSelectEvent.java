/*
 * Preview event that selects the clip at clipIndex; the base constructor always receives byte 0.
 */
package app.feed;

public final class PreviewClipSelectEvent extends PreviewEvent {
    public final int clipIndex;

    public PreviewClipSelectEvent(int i) {
        super((byte) 0);
        this.clipIndex = i;
    }
}
