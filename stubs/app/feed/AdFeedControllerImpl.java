package app.feed;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's clean-mode feed ad card: it never inflates its stub and shows
 * no ad, so it always reports itself empty with nothing more to show, and refresh/paging do nothing.
 */
public final class AdFeedControllerImpl implements AdFeedController {
    public final ViewStub stub;
    public Aweme aweme;

    public AdFeedControllerImpl(ViewStub stub) {
        this.stub = stub;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void setEmpty(boolean empty) {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void loadNext() {
    }

    @Override
    public void release() {
        this.aweme = null;
    }

    @Override
    public void clear() {
        this.aweme = null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void updateAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public void onEvent(AdEventCodeHolder event) {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
