package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** The like button of a photo-mode page: whether the viewer likes the item. */
public class DiggPresenter extends HolderPresenter {
    public boolean liked;

    public DiggPresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    @Override
    public void bind(com.ss.android.ugc.aweme.feed.model.Aweme aweme) {
        super.bind(aweme);
        liked = aweme.isLike();
    }

    public void updateLiked(boolean liked) {
        this.liked = liked;
    }
}
