package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/**
 * The share button of a photo-mode page. It keeps whether the direct-share platforms were read
 * since the last change, and is busy while a share is under way.
 */
public class SharePresenter extends HolderPresenter {
    public PhotoShareListener onShareListener;
    public boolean busy;
    public boolean platformsFresh;

    public SharePresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    public boolean isBusy() {
        return busy;
    }

    /** Takes the latest direct-share platforms; the shared update flag is consumed here. */
    public void refreshPlatforms() {
        platformsFresh = true;
        ShareState.platformUpdated = false;
    }

    public void reset() {
        busy = false;
        platformsFresh = false;
    }

    @Override
    public void release() {
        super.release();
        reset();
        onShareListener = null;
    }
}
