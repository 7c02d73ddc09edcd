package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Playback of a photo-mode page: turning it off pauses the page's player. */
public class PlaybackAbilityImpl implements PlaybackAbility {
    public final PhotoModeViewHolder holder;
    public boolean enabled = true;

    public PlaybackAbilityImpl(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        PlayerController controller = holder.playerController();
        if (!enabled && controller != null) {
            controller.playback().pause();
        }
    }
}
