package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The line naming who shared the item with the viewer, above the caption. */
public class SharerInfoPresenter extends HolderPresenter {
    public SharerInfo sharerInfo;

    public SharerInfoPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_title);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        sharerInfo = null;
    }

    /** Takes the sharer of the given item; an update for another item is ignored. */
    public void refreshSharerInfo(Aweme aweme, SharerInfo info) {
        if (this.aweme != null && this.aweme.aid != null && this.aweme.aid.equals(aweme.aid)) {
            sharerInfo = info;
        }
    }

    @Override
    public void release() {
        super.release();
        sharerInfo = null;
    }
}
