package app.feed;

import android.net.Uri;
import android.view.ViewStructure;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Node of a ProxyWebView's chain. Each call a subclass does not take goes to the next node bound
 * under the same name, and after the last one to the target view's own implementation.
 */
public abstract class WebViewChainNode extends ProxyNode {

    private WebViewChainNode next(String name) {
        ProxyNode node = ProxyResolver.resolve(getNextNode(), this, name);
        return node instanceof WebViewChainNode ? (WebViewChainNode) node : null;
    }

    private ProxyWebView view() {
        return (ProxyWebView) getTarget();
    }

    public WebMessagePort[] createMessageChannel() {
        WebViewChainNode next = next("createWebMessageChannel");
        return next != null ? next.createMessageChannel() : view().superCreateWebMessageChannel();
    }

    public WebViewRenderProcess getRenderProcess() {
        WebViewChainNode next = next("getWebViewRenderProcess");
        return next != null ? next.getRenderProcess() : view().superGetWebViewRenderProcess();
    }

    public WebViewRenderProcessClient getRenderProcessClient() {
        WebViewChainNode next = next("getWebViewRenderProcessClient");
        return next != null ? next.getRenderProcessClient() : view().superGetWebViewRenderProcessClient();
    }

    public void loadUrl(String url) {
        WebViewChainNode next = next("loadUrl");
        if (next != null) next.loadUrl(url); else view().superLoadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        WebViewChainNode next = next("loadUrl");
        if (next != null) next.loadUrl(url, headers); else view().superLoadUrlWithHeaders(url, headers);
    }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        WebViewChainNode next = next("onOverScrolled");
        if (next != null) next.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        else view().superOnOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void provideAutofillVirtualStructure(ViewStructure structure, int flags) {
        WebViewChainNode next = next("onProvideAutofillVirtualStructure");
        if (next != null) next.provideAutofillVirtualStructure(structure, flags);
        else view().superOnProvideAutofillVirtualStructure(structure, flags);
    }

    public void provideVirtualStructure(ViewStructure structure) {
        WebViewChainNode next = next("onProvideVirtualStructure");
        if (next != null) next.provideVirtualStructure(structure); else view().superOnProvideVirtualStructure(structure);
    }

    public void postWebMessage(WebMessage message, Uri targetOrigin) {
        WebViewChainNode next = next("postWebMessage");
        if (next != null) next.postWebMessage(message, targetOrigin); else view().superPostWebMessage(message, targetOrigin);
    }

    public void reload() {
        WebViewChainNode next = next("reload");
        if (next != null) next.reload(); else view().superReload();
    }

    public void setRenderProcessClient(WebViewRenderProcessClient client) {
        WebViewChainNode next = next("setWebViewRenderProcessClient");
        if (next != null) next.setRenderProcessClient(client); else view().superSetWebViewRenderProcessClient(client);
    }

    public void setRenderProcessClient(Executor executor, WebViewRenderProcessClient client) {
        WebViewChainNode next = next("setWebViewRenderProcessClient");
        if (next != null) next.setRenderProcessClient(executor, client);
        else view().superSetWebViewRenderProcessClientOn(executor, client);
    }
}
