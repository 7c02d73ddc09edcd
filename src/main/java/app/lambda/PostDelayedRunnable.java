package app.lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FoldView;
import app.feed.LynxViewRef;
import app.feed.ProfileImageListener;
import app.feed.ProfilePagePresenter;

import com.zhiliaoapp.musically.tg.R;

/**
 * Runnables a view posts with a delay, capturing two values, chosen by index:
 * - 83: l0 the profile's Lynx view and l1 its ProfileImageListener; once an ad-card profile's view
 *   has settled, its fold view gets the presenter's fold callback and its posts list the
 *   presenter's scroll listener, as ProfilePagePresenter does when the profile tab is selected.
 */
public final class PostDelayedRunnable implements Runnable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public PostDelayedRunnable(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 83: {
                LynxViewRef viewRef = (LynxViewRef) l0;
                ProfilePagePresenter presenter = ((ProfileImageListener) l1).owner;
                View foldContainer = viewRef.findViewByIdSelector("foldview");
                if (foldContainer != null) {
                    FoldView foldView = (FoldView) foldContainer.findViewById(R.id.bm_);
                    if (foldView != null) {
                        foldView.setFoldCallback(presenter.foldCallback);
                    }
                }
                View postsView = viewRef.findViewByIdSelector("posts-posts");
                if (postsView instanceof RecyclerView) {
                    ((RecyclerView) postsView).addOnScrollListener(presenter.scrollListener);
                }
                return;
            }
            default:
                return;
        }
    }
}
