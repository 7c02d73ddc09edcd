package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The feed's load-more frame: starts a load when asked (startLoadMore), shows its own small
 * status view at the bottom while loading or after an error, counts retries and the load's start
 * time, and tells stateListener of each state: 0 loading, 1 done, 2 error, 3 nothing more.
 */
public class FeedLoadMoreLayout extends LoadMoreFrameLayout {
    /** Told of load-more states. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    /** Whether the feed should move on to the first new item once the load finished. */
    public static final class LoadMoreHelper {
        /** Set when the load started while the pager showed its last item. */
        public boolean atLastItem;

        public boolean canAutoScroll() {
            return atLastItem;
        }
    }

    public StateListener stateListener;
    public AdapterBase pager;
    public FeedRefreshLayout refreshLayout;
    public final LoadMoreHelper loadMoreHelper = new LoadMoreHelper();
    public int retryCount;
    /** When the running load started, -1 when none runs. */
    public long loadStartTime = -1L;
    /** Whether a pull may start a load at all; a page turns it off when its list has no more to load. */
    public boolean loadMoreEnabled = true;
    private FeedStatusView statusView;

    public FeedLoadMoreLayout(Context context) {
        super(context);
    }

    public FeedLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoadingMore() {
        return loadMoreState != -1;
    }

    /** Starts a load unless one runs. */
    public void startLoadMore() {
        if (!loadMoreEnabled || isLoadingMore() || loadMoreListener == null) {
            return;
        }
        loadMoreState = 0;
        loadMoreHelper.atLastItem = pager != null && pager.adapter != null
                && pager.currentIndex >= pager.adapter.getCount() - 1;
        loadStartTime = System.currentTimeMillis();
        dispatch(0);
        loadMoreListener.onLoadMore();
    }

    /** The bottom status view; built on first use when create is set. */
    public FeedStatusView getStatusView(boolean create) {
        if (statusView == null && create) {
            statusView = new FeedStatusView(getContext());
            statusView.views.add(null);
            statusView.views.add(null);
            statusView.views.add(null);
            statusView.viewProviders.add(LoadingViewProvider.INSTANCE);
            statusView.viewProviders.add(null);
            statusView.viewProviders.add(null);
            addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return statusView;
    }

    public void onLoadFinished() {
        end(1);
        retryCount = 0;
    }

    public void onLoadError() {
        end(2);
        retryCount++;
    }

    /** Back to no running load: state, start time and retries cleared, the status view hidden. */
    public void reset() {
        retryCount = 0;
        clearLoad();
    }

    public void onLoadEmpty() {
        end(3);
    }

    private void end(int state) {
        clearLoad();
        dispatch(state);
    }

    private void clearLoad() {
        loadMoreState = -1;
        loadStartTime = -1L;
        if (statusView != null) {
            statusView.hideStatus();
        }
    }

    private void dispatch(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    /** The status view is laid over the pager; the pager stays the first child. */
    @Override
    public View getViewPager() {
        return pager != null ? pager : super.getViewPager();
    }
}
