package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.Map;

import kotlin.Pair;

/**
 * Base view of the hybrid (Spark/Lynx) pages. It inflates getLayoutId into itself; the first load
 * takes a preloaded view and helper from findPreloadedView, or makes the helper with createHelper,
 * and every call after that goes to the helper.
 */
public class SparkFragmentLayout extends FrameLayout implements LynxViewBase {
    public SearchBarController sparkHelper;

    /** Inflated from a layout (the hybrid panel's a0l). */
    public SparkFragmentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The last argument is a mask of defaulted arguments; the style is always the default one. */
    public SparkFragmentLayout(Context context, AttributeSet attrs, int defaults) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    /** The layout inflated into this view; 0 inflates nothing. */
    public int getLayoutId() {
        return 0;
    }

    /** A view (and helper) made ahead of time for url; a null helper means createHelper makes one. */
    public Pair<BridgeContext, SearchBarController> findPreloadedView(String url) {
        return new Pair<>(null, null);
    }

    /** The helper that loads url into lynxView; the base view has none of its own. */
    public SearchBarController createHelper(BridgeContext lynxView, String url, Bundle sparkBundle) {
        return null;
    }

    public void load(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean z) {
        if (sparkHelper == null) {
            Pair<BridgeContext, SearchBarController> preloaded = findPreloadedView(url);
            SearchBarController helper = preloaded.getSecond();
            sparkHelper = helper != null ? helper : createHelper(preloaded.getFirst(), url, sparkBundle);
        }
        if (sparkHelper != null) {
            sparkHelper.load(url, sparkBundle, callback, listener, z);
        }
    }

    public final void loadUrl(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean z) {
        load(url, sparkBundle, callback, listener, z);
    }

    public final void loadWithListener(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean z) {
        load(url, sparkBundle, callback, listener, z);
    }

    /** Passes the loaded page's container events (load start, view created, errors) to listener too. */
    public final void setViewCallback(UriOpenListener listener) {
        PageContext context = sparkHelper != null ? sparkHelper.sparkContext : null;
        if (context != null) {
            context.addInterceptor(listener);
        }
    }

    public final void setInitData(Map<String, ?> data) {
        if (sparkHelper != null) {
            sparkHelper.setInitData(data);
        }
    }

    public final void onEvent(AdPageEvent event) {
        if (sparkHelper != null) {
            sparkHelper.onEvent(event);
        }
    }

    /** The URL the helper was made for, or null before the first load. */
    public final String getLabel() {
        return sparkHelper != null ? sparkHelper.url : null;
    }

    /** The id of the hybrid container the helper loaded into, or null before the first load. */
    public final String getContainerId() {
        return sparkHelper != null && sparkHelper.bridgeContext != null ? sparkHelper.bridgeContext.getContainerId() : null;
    }

    public final void release() {
        if (sparkHelper != null) {
            sparkHelper.release();
            sparkHelper = null;
        }
    }

    public final void destroy() {
        release();
    }
}
