package app.feed;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

/**
 * Helper of a SparkFragmentLayout: it holds the view a spark page is shown in and the page's
 * context, loads a url into that view, and passes init data, events and release to its container.
 */
public class SearchBarController {
    /** The view the page is shown in; bridgeContext and sparkView name the same view. */
    public final BridgeContext bridgeContext;
    public final BridgeContext sparkView;
    public final String url;
    public final Bundle bundle;
    public PageContext sparkContext;

    /** A null context is made with createSparkContext; the last argument is a mask of defaulted arguments. */
    public SearchBarController(BridgeContext view, String url, SparkContext context, Bundle bundle, int defaults) {
        this.bridgeContext = view;
        this.sparkView = view;
        this.url = url;
        this.bundle = bundle;
        SparkContext made = context != null ? context : createSparkContext();
        // Only a page context can open a container in the view.
        this.sparkContext = made instanceof PageContext ? (PageContext) made : null;
    }

    /** The context of the page; the base helper makes a plain page context. */
    public SparkContext createSparkContext() {
        return new PageContext();
    }

    public void load(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean initiateLoad) {
        loadPage(url, sparkBundle, callback, listener, initiateLoad);
    }

    /** Binds the view to the context with url and the bundle's extras, and loads url when initiateLoad is set. */
    public void loadPage(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean initiateLoad) {
        PageContext context = sparkContext;
        if (context == null || sparkView == null) {
            return;
        }
        context.L(url);
        context.url = url;
        context.L(sparkBundle);
        if (callback != null) {
            context.registerCallback(callback);
        }
        if (listener != null) {
            context.addInterceptor(listener);
        }
        sparkView.bind(context);
        HybridContainer container = sparkView.container;
        if (initiateLoad && container != null) {
            container.loadUrl(url);
        }
    }

    public void setInitData(Map<String, ?> data) {
        HybridContainer container = sparkView != null ? sparkView.container : null;
        if (container != null) {
            container.updateData(data);
        }
    }

    public void onEvent(AdPageEvent event) {
        HybridContainer container = sparkView != null ? sparkView.container : null;
        if (container != null && event != null) {
            container.sendEvent(event.getName(), event.getParams());
        }
    }

    public void release() {
        if (sparkView != null) {
            sparkView.onDestroy(false);
        }
    }
}
