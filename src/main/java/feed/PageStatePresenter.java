package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** The page-state part of a photo-mode page, present when the page-states service is on. */
public class PageStatePresenter extends HolderPresenter {
    public PageStatePresenter(PhotoModeViewHolder holder) {
        super(holder);
    }
}
