package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The badge shown over the banner anchor of a photo-mode page. */
public class BadgePresenter extends HolderPresenter {
    public BadgePresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_banner_anchor);
    }
}
