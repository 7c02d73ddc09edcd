package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The column of action buttons on the side of a photo-mode page. */
public class SideButtonPresenter extends HolderPresenter {
    public SideButtonPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_actions);
    }
}
