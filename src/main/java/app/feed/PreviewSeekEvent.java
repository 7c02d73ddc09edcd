/*
 * Preview event that seeks to seekTo with a seek type and a flag for whether to play afterwards.
 */
package app.feed;

public final class PreviewSeekEvent extends PreviewEvent {
    public final boolean play;
    public final int seekType;
    public final long seekTo;

    public PreviewSeekEvent(int seekType, long seekTo) {
        // The condition reduces to seekType 0 or 2, so (2, 500) plays while (1, 500) and (3, 500)
        // do not.
        this(seekType, seekTo, seekType == 0 || seekType != 1 && seekType == 2);
    }

    @Override
    public final String toString() {
        return "CommonPreviewControlSeek(seekType=" + seekType + ", seekTo=" + seekTo + ", play=" + play + ")";
    }

    public PreviewSeekEvent(int i, long j, boolean z) {
        super((byte) 0);
        this.seekType = i;
        this.seekTo = j;
        this.play = z;
    }
}
