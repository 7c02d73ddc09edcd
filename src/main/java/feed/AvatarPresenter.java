package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.zhiliaoapp.musically.tg.R;

/** The author's avatar of a photo-mode page, with the follow state shown beside it. */
public class AvatarPresenter extends HolderPresenter {
    public int followStatus;

    public AvatarPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_avatar);
    }

    /** fromAvatar: the change came from this avatar, so its own animation has already run. */
    public void updateFollow(FollowStatus status, boolean fromAvatar) {
        updateFollowStatus(status.followStatus);
    }

    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        if (aweme != null && aweme.author != null) {
            aweme.author.followStatus = followStatus;
        }
    }
}
