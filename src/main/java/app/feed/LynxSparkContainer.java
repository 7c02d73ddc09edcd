/*
 * A view that holds the state shared by the web hooks and LynxSparkView: the spark view (itself by
 * default), the current web view, a scroll callback and a gesture touch handler. WebViewBridgeHook
 * sets webView and touchDelegate. LynxSparkView reads webView and the spark client through this
 * class. getSparkClient looks up the HybridContainerView service through the page context of the
 * spark view.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class LynxSparkContainer extends BridgeContext {

    public BridgeContext sparkView;

    /**
     * WebViewBridgeHook sets this when a JsCallView is created and clears it to null when that
     * hook is destroyed.
     */
    public JsCallView webView;

    public SizeCallback scrollListener;

    /**
     * Created lazily by WebViewBridgeHook the first time a web view appears, then reused.
     */
    public GestureTouchHandler touchDelegate;

    /**
     * The two-argument and byte constructors both chain into the char constructor, which does the
     * real setup.
     */
    public LynxSparkContainer(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public LynxSparkContainer(Context context, AttributeSet attrs, byte b) {
        this(context, attrs, (char) 0);
    }

    public LynxSparkContainer(Context context, AttributeSet attrs, char c) {
        super(context, attrs, 0L, 56);
        // Because the default is this view, getSparkClient uses this view's own page context until
        // setSparkView replaces it.
        this.sparkView = this;
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
    }

    public final void setSparkView(BridgeContext view) {
        this.sparkView = view;
    }

    public final void setActivity(Activity view) { }

    /**
     * Returns null when the spark view or its page context is null, or when the registered
     * ViewHolderProvider is not a HybridContainerView.
     */
    public final HybridContainerView getSparkClient() {
        ViewHolderProvider viewHolderProvider;
        PageContext pageContext;
        BridgeContext view = this.sparkView;
        if (view != null && (pageContext = view.pageContext) != null) {
            viewHolderProvider = pageContext.getService(ViewHolderProvider.class);
        } else {
            viewHolderProvider = null;
        }
        if (!(viewHolderProvider instanceof HybridContainerView)) {
            viewHolderProvider = null;
        }
        return (HybridContainerView) viewHolderProvider;
    }

    public final void setScrollListener(SizeCallback scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * This only updates a handler that already exists. A listener passed in before
     * WebViewBridgeHook has created touchDelegate is dropped, not kept for later.
     */
    public final void setOutTouchDelegate(View.OnTouchListener touchDelegate) {
        GestureTouchHandler gestureTouchHandler = this.touchDelegate;
        if (gestureTouchHandler != null) {
            gestureTouchHandler.touchListener = touchDelegate;
        }
    }

    public final void setWebView(JsCallView webView) {
        this.webView = webView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
