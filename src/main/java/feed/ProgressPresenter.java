package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The progress bar of a photo-mode page, under the photos. */
public class ProgressPresenter extends HolderPresenter {
    public ProgressPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_indicator_bar);
    }
}
