package feed;

import android.content.Context;
import android.util.AttributeSet;

import app.feed.BridgeContext;
import app.feed.SearchBarController;
import app.feed.SparkFragmentLayout;

import kotlin.Pair;

/**
 * The search activity's hybrid page view. reused is set when its first load takes a page that
 * was made ahead of time, whose queued events the activity then flushes.
 */
public class SearchContainerView extends SparkFragmentLayout {
    public boolean reused;

    public SearchContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public Pair<BridgeContext, SearchBarController> findPreloadedView(String url) {
        Pair<BridgeContext, SearchBarController> preloaded = super.findPreloadedView(url);
        reused = preloaded.getSecond() != null;
        return preloaded;
    }
}
