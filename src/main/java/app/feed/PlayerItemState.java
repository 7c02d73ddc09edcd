package app.feed;

/**
 * The settings of one player item: the player type it was made for, whether it is muted and its
 * position. Subclasses may pass the values on to the item they wrap.
 */
public class PlayerItemState {
    public final DecodeOptions decodeOptions;
    public boolean muted;
    public int position;

    public PlayerItemState(DecodeOptions decodeOptions) {
        this.decodeOptions = decodeOptions;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
