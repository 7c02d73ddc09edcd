package feed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;

import app.feed.BridgeContext;
import app.feed.SearchBarController;
import app.feed.SparkFragmentLayout;
import app.feed.UriOpenListener;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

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
    public int getLayoutId() {
        return R.layout.links_search_container;
    }

    /** The page loads into this view's own page view unless a view was made ahead of time. */
    @Override
    public SearchBarController createHelper(BridgeContext lynxView, String url, Bundle sparkBundle) {
        return new SearchBarController(lynxView != null ? lynxView : (BridgeContext) findViewById(R.id.links_search_page),
                url, null, sparkBundle, 0);
    }

    @Override
    public Pair<BridgeContext, SearchBarController> findPreloadedView(String url) {
        Pair<BridgeContext, SearchBarController> preloaded = super.findPreloadedView(url);
        reused = preloaded.getSecond() != null;
        return preloaded;
    }

    /** The page's first data for url: its query parameters by name (the first value of each). */
    public Map<String, Object> initDataFor(String url) {
        Map<String, Object> data = new LinkedHashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
        }
        return data;
    }

    /**
     * The page url as a parsed schema, in its string form, for load. FeedSearchActivity loads the
     * same url unparsed when it has no prepared page.
     */
    public static String parseSchema(String url) {
        return Uri.parse(url).toString();
    }

    /** Adds listener to the open and close callbacks of the loaded page, as load does with its own. */
    public void addDisappearListener(UriOpenListener listener) {
        if (sparkHelper != null && sparkHelper.sparkContext != null) {
            sparkHelper.sparkContext.addInterceptor(listener);
        }
    }
}
