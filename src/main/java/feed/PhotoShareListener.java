package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Hears the shares made from a photo-mode page's share button. */
public class PhotoShareListener {
    public final PhotoModeViewHolder holder;

    public PhotoShareListener(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    /** A finished share is engagement: the follow guide may show. */
    public void onShared(String platform) {
        holder.getFollowGuidePresenter().tryShowGuide();
    }
}
