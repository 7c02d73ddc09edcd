/*
 * Player item state that copies mute and position changes onto a shared PlaySession after the base
 * class applies them; the position is copied only while the syncPosition flag is on.
 */
package app.feed;

public final class CoreFactory extends PlayerItemState {
    public PlaySession playerItem;

    public CoreFactory(PlaySession sharedPlayer, DecodeOptions decodeOptions) {
        super(decodeOptions);
        this.playerItem = sharedPlayer;
    }

    @Override
    public final void setMuted(boolean muted) {
        super.setMuted(muted);
        playerItem.isActive = muted;
    }

    @Override
    public final void setPosition(int position) {
        super.setPosition(position);
        if ((Boolean) PlayerPreloadFeatureFlags.syncPosition.getValue()) {
            playerItem.type = position;
        }
    }
}
