/*
 * Connects a newly created JsCallView to its LynxSparkContainer. It stores the view as the
 * container's webView, sets a WebViewEventHandler bound to this hook, makes sure a
 * GestureTouchHandler exists and sets it as the view's event delegate, and binds the view to the
 * ad web bridge when one is available. onDestroy clears the stored web view.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

public final class WebViewBridgeHook extends SelfTypedHolder {
    public final LynxSparkContainer container;

    public WebViewBridgeHook(LynxSparkContainer container) {
        this.container = container;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        container.webView = null;
    }

    @Override
    public final void onViewCreated(HybridContainer container) {
        super.onViewCreated(container);

        // Containers that are not a JsCallView leave the LynxSparkContainer unchanged.
        if ((!(container instanceof JsCallView))) {
            return;
        }

        // In this method the parameter container is the new view, while this.container is the
        // LynxSparkContainer that was passed to the constructor.
        this.container.webView = (JsCallView) container;

        if (this.container.webView == null) {
            return;
        }

        this.container.webView.eventHandler = new WebViewEventHandler(this);

        // One handler is created per LynxSparkContainer and reused for later web views.
        // setOutTouchDelegate on the container only takes effect after this point.
        if (this.container.touchDelegate == null) {
            this.container.touchDelegate = new GestureTouchHandler(this.container.webView, true, (byte) 0);
        }

        GestureTouchHandler touchDelegate = this.container.touchDelegate;
        if (touchDelegate != null) {
            this.container.webView.setWebViewEventDelegate(touchDelegate);

            PageContext pageContext = this.container.webView.getPageContext();
            if (!(pageContext instanceof SparkContext)) {
                pageContext = null;
            }

            SparkContext context = (SparkContext) pageContext;
            if (context != null) {
                context.L("hasWebViewTouchDelegate", "1");
            }
        }

        // The bridge receives the container's spark client, which can be null when no
        // HybridContainerView is registered.
        AdWebBridge bridge = AdServiceAccessor.getWebBridge();
        if (bridge != null) {
            bridge.bindWebView(this.container.getSparkClient(), this.container.webView);
        }
    }
}
