package app.feed;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The web view a hybrid page runs in: it keeps the page's context and the url it last loaded,
 * hands its touches to the delegate the container installs, and records whether the web client
 * has called back for it.
 */
public class JsCallView extends WebView {
    public PageContext pageContext;
    /** The url last passed to loadUrl. */
    public String currentUrl;
    /** Set by the web client once a page has finished loading in this view. */
    public boolean webViewClientCallbackInvoked;
    /** While set, the touch delegate's gesture detector sees this view's touches. */
    public boolean gestureEnabled;
    /** How long after a tap, in ms, a touch still counts as within the tap window. */
    public long tapInterval;
    public WebTouchHandler eventDelegate;
    /** Handles this web view's events for the container it was created in (WebViewBridgeHook). */
    public WebViewEventHandler eventHandler;
    /** Told when a page in this view finishes or fails to load. */
    public WebLoadListener loadListener;
    /** The container session this view's page runs in. */
    public ContainerSession hybridContext = new ContainerSession();
    public WebJsBridge jsBridge;
    public WebUrlInterceptor urlInterceptor;
    public WebViewParams webParams;
    /** The service requests of this view are loaded through (an IResourceService or HybridResourceFetcher). */
    public Object resourceService;
    /** Gives the service to use instead of resourceService when the schema asks for it. */
    public Function0<Object> resourceServiceProvider = () -> resourceService;

    public JsCallView(Context context) {
        super(context);
    }

    public ContainerSession getHybridContext() {
        return hybridContext;
    }

    /** Props for the page; nothing reads them back, so none are kept. */
    public void updateGlobalProps(Map<String, ?> props) {
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setWebViewEventDelegate(WebTouchHandler delegate) {
        this.eventDelegate = delegate;
    }

    @Override
    public void loadUrl(String url) {
        this.currentUrl = url;
        super.loadUrl(url);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = eventDelegate != null && eventDelegate.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
