/*
 * Subclasses WebView so that, while ProxyConfig.ENABLED is set, each overridden call first asks
 * ProxyResolver which node handles its method name for the host in proxyHost. When the answer is a
 * WebViewChainNode, most overrides follow getNextNode links through further resolve calls until a
 * non-chain answer appears. They then run the base WebView method on the last chain node's target
 * through a matching super-prefixed bridge. A few overrides instead hand the call straight to the
 * first chain node. Otherwise, and whenever the flag is off, this view's own base implementation
 * runs, and routed calls are bracketed by Tracer enter and exit.
 */
package app.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStructure;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * WebView whose calls are routed through the proxy node chain when proxying is enabled.
 * The super* methods give the last view of a chain direct access to the base implementations.
 */
public class ProxyWebView extends WebView {

    /**
     * Only a Context constructor is declared; proxyHost starts null, so until it is assigned every
     * routed call passes a null host to its first ProxyResolver.resolve call.
     */
    public ProxyWebView(Context context) {
        super(context);
    }

    /** Host whose handler table routes this view's calls; null routes none. */
    public ExtensionHost proxyHost;

    /**
     * Despite its name this returns the host, not a node; every override passes it as the first
     * argument of its initial two-argument ProxyResolver.resolve call.
     */
    public ExtensionHost getProxyNode() {
        return proxyHost;
    }

    /**
     * Named without the on prefix; onCreateInputConnection calls it on the chain's last target and
     * returns the connection it produces to the framework unchanged.
     */
    public InputConnection superCreateInputConnection(EditorInfo arg0) {
        return super.onCreateInputConnection(arg0);
    }

    /**
     * Lets saveState write the last target's state into the caller's Bundle; the back-forward list
     * returned here is what the outer saveState returns.
     */
    public WebBackForwardList superSaveState(Bundle arg0) {
        return super.saveState(arg0);
    }

    /**
     * zoomBy reaches this on the chain's last target, so the zoom factor applies to that view,
     * which need not be the view the call began on.
     */
    public void superZoomBy(float arg0) {
        super.zoomBy(arg0);
    }

    /**
     * Used by flingScroll after the walk; the two velocity values keep their x-then-y order.
     */
    public void superFlingScroll(int arg0, int arg1) {
        super.flingScroll(arg0, arg1);
    }

    /**
     * onSizeChanged forwards new width and height, then old width and height, in that order; the
     * base method sees them exactly as the framework passed them.
     */
    public void superOnSizeChanged(int arg0, int arg1, int arg2, int arg3) {
        super.onSizeChanged(arg0, arg1, arg2, arg3);
    }

    /**
     * Calls the base handler directly, with no check of ProxyConfig.ENABLED and no lookup in the
     * handler table.
     */
    public void superOnOverScrolled(int arg0, int arg1, boolean arg2, boolean arg3) {
        super.onOverScrolled(arg0, arg1, arg2, arg3);
    }

    /**
     * onConfigurationChanged uses this to give the new Configuration to the last target's base
     * implementation.
     */
    public void superOnConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
    }

    /**
     * End of the routed onDraw path; the canvas is the caller's, so the target's content is drawn
     * onto whatever canvas the originally invoked view was given.
     */
    public void superOnDraw(Canvas arg0) {
        super.onDraw(arg0);
    }

    /**
     * Sets the certificate on the view this bridge runs on; setCertificate reaches it only after
     * walking the chain.
     */
    public void superSetCertificate(SslCertificate arg0) {
        super.setCertificate(arg0);
    }

    /**
     * documentHasImages passes its Message here unchanged, and the base method answers through
     * that same Message.
     */
    public void superDocumentHasImages(Message arg0) {
        super.documentHasImages(arg0);
    }

    /**
     * Receives the View whose visibility changed and the new visibility value, both passed through
     * untouched from onVisibilityChanged.
     */
    public void superOnVisibilityChanged(View arg0, int arg1) {
        super.onVisibilityChanged(arg0, arg1);
    }

    /**
     * Goes to the base method without consulting the flag or the resolver; the routed
     * onProvideVirtualStructure asks the first chain node instead of reaching a bridge.
     */
    public void superOnProvideVirtualStructure(ViewStructure arg0) {
        super.onProvideVirtualStructure(arg0);
    }

    /**
     * Like every super-prefixed bridge it skips routing entirely, so code calling it from outside
     * gets base behaviour even while proxying is on.
     */
    public void superOnProvideAutofillVirtualStructure(ViewStructure arg0, int arg1) {
        super.onProvideAutofillVirtualStructure(arg0, arg1);
    }

    /**
     * setDownloadListener installs the listener through this on the last target, so a listener
     * handed to one view can end up registered on another.
     */
    public void superSetDownloadListener(DownloadListener arg0) {
        super.setDownloadListener(arg0);
    }

    /**
     * Registers the chrome client with the base WebView of whichever view this runs on;
     * setWebChromeClient invokes it on the chain's last target.
     */
    public void superSetWebChromeClient(WebChromeClient arg0) {
        super.setWebChromeClient(arg0);
    }

    /**
     * Posts straight to the base implementation; with proxying on, postWebMessage gives its
     * message to the first chain node rather than walking to a bridge.
     */
    public void superPostWebMessage(WebMessage arg0, Uri arg1) {
        super.postWebMessage(arg0, arg1);
    }

    /**
     * Sets the find listener on the view it is called on; setFindListener calls it on the last
     * chain target.
     */
    public void superSetFindListener(WebView.FindListener arg0) {
        super.setFindListener(arg0);
    }

    /**
     * setWebViewClient ends here; getWebViewClient reads back through superGetWebViewClient on
     * whatever target its own walk reaches, so the two agree only when both walks stop at the same
     * view.
     */
    public void superSetWebViewClient(WebViewClient arg0) {
        super.setWebViewClient(arg0);
    }

    /**
     * Base setter for the render process client without an executor; the routed override of that
     * signature calls WebViewChainNode.setRenderProcessClient instead.
     */
    public void superSetWebViewRenderProcessClient(WebViewRenderProcessClient arg0) {
        super.setWebViewRenderProcessClient(arg0);
    }

    /**
     * Registers the object under the given JavaScript name on the view it is invoked on;
     * addJavascriptInterface reaches it after following the chain.
     */
    public void superAddJavascriptInterface(Object arg0, String arg1) {
        super.addJavascriptInterface(arg0, arg1);
    }

    /**
     * evaluateJavascript forwards script and callback here untouched, so the callback receives its
     * result from the target view's page.
     */
    public void superEvaluateJavascript(String arg0, ValueCallback<String> arg1) {
        super.evaluateJavascript(arg0, arg1);
    }

    /**
     * Passes host, username and password to the base method in the order received.
     */
    public void superSavePassword(String arg0, String arg1, String arg2) {
        super.savePassword(arg0, arg1, arg2);
    }

    /**
     * Four strings passed positionally: host, realm, username, password, matching the base method.
     */
    public void superSetHttpAuthUsernamePassword(String arg0, String arg1, String arg2, String arg3) {
        super.setHttpAuthUsernamePassword(arg0, arg1, arg2, arg3);
    }

    /**
     * Uses Url casing in its own name but forwards all five arguments to loadDataWithBaseURL in
     * unchanged order.
     */
    public void superLoadDataWithBaseUrl(String arg0, String arg1, String arg2, String arg3, String arg4) {
        super.loadDataWithBaseURL(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * Bridge for the three-argument saveWebArchive overload; the one-argument overload has its own
     * bridge, though both overrides resolve the same "saveWebArchive" key.
     */
    public void superSaveWebArchiveWithCallback(String arg0, boolean arg1, ValueCallback<String> arg2) {
        super.saveWebArchive(arg0, arg1, arg2);
    }

    /**
     * Sends the POST body bytes as given; postUrl reaches this after walking the chain.
     */
    public void superPostUrl(String arg0, byte[] arg1) {
        super.postUrl(arg0, arg1);
    }

    /**
     * Executor variant of the render-process-client setter; the routed override for this signature
     * calls the first chain node rather than this bridge.
     */
    public void superSetWebViewRenderProcessClientOn(Executor arg0, WebViewRenderProcessClient arg1) {
        super.setWebViewRenderProcessClient(arg0, arg1);
    }

    /**
     * Forwards the gained-focus flag, focus direction and previously focused rectangle from
     * onFocusChanged.
     */
    public void superOnFocusChanged(boolean arg0, int arg1, Rect arg2) {
        super.onFocusChanged(arg0, arg1, arg2);
    }

    /**
     * Answers from the target's history; canGoBackOrForward returns this result, so the step count
     * is checked against that view's list.
     */
    public boolean superCanGoBackOrForward(int arg0) {
        return super.canGoBackOrForward(arg0);
    }

    /**
     * Nine arguments passed positionally in the order overScrollBy received them; the boolean
     * result is the base answer for the target.
     */
    public boolean superOverScrollBy(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, boolean arg8) {
        return super.overScrollBy(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    }

    /**
     * Key code, repeat count and event are handed on unchanged from onKeyMultiple.
     */
    public boolean superOnKeyMultiple(int arg0, int arg1, KeyEvent arg2) {
        return super.onKeyMultiple(arg0, arg1, arg2);
    }

    /**
     * Returns whether the view it runs on took focus for the given direction and rectangle.
     */
    public boolean superRequestFocus(int arg0, Rect arg1) {
        return super.requestFocus(arg0, arg1);
    }

    /**
     * onKeyDown returns this result, so the handled flag reported to the framework comes from the
     * target view.
     */
    public boolean superOnKeyDown(int arg0, KeyEvent arg1) {
        return super.onKeyDown(arg0, arg1);
    }

    /**
     * Drag events go to the target's base handler; its true or false becomes onDragEvent's result.
     */
    public boolean superOnDragEvent(DragEvent arg0) {
        return super.onDragEvent(arg0);
    }

    /**
     * Runs the base key dispatch on the view it is called on; dispatchKeyEvent returns this
     * answer.
     */
    public boolean superDispatchKeyEvent(KeyEvent arg0) {
        return super.dispatchKeyEvent(arg0);
    }

    /**
     * Hover handling bridge used by onHoverEvent after the walk.
     */
    public boolean superOnHoverEvent(MotionEvent arg0) {
        return super.onHoverEvent(arg0);
    }

    /**
     * Returns the stored credential array from the base method for the given host and realm.
     */
    public String[] superGetHttpAuthUsernamePassword(String arg0, String arg1) {
        return super.getHttpAuthUsernamePassword(arg0, arg1);
    }

    /**
     * Restores back-forward state from the Bundle into the view it runs on and returns the base
     * result.
     */
    public WebBackForwardList superRestoreState(Bundle arg0) {
        return super.restoreState(arg0);
    }

    /**
     * Moves the target's history by the given number of steps.
     */
    public void superGoBackOrForward(int arg0) {
        super.goBackOrForward(arg0);
    }

    /**
     * onMeasure passes its two measure specs here; the measured size is recorded on the view this
     * bridge runs on.
     */
    public void superOnMeasure(int arg0, int arg1) {
        super.onMeasure(arg0, arg1);
    }

    /**
     * New scroll x and y, then old x and y, forwarded unchanged from onScrollChanged.
     */
    public void superOnScrollChanged(int arg0, int arg1, int arg2, int arg3) {
        super.onScrollChanged(arg0, arg1, arg2, arg3);
    }

    /**
     * Child drawing step; dispatchDraw ends here after the walk.
     */
    public void superDispatchDraw(Canvas arg0) {
        super.dispatchDraw(arg0);
    }

    /**
     * Direct base loadUrl outside any routing; the routed loadUrl overloads pass their work to the
     * first chain node instead.
     */
    public void superLoadUrl(String arg0) {
        super.loadUrl(arg0);
    }

    /**
     * Data, MIME type and encoding forwarded to the base loadData in that order.
     */
    public void superLoadData(String arg0, String arg1, String arg2) {
        super.loadData(arg0, arg1, arg2);
    }

    /**
     * Header-map overload of the base loadUrl, given a separate name so it does not collide with
     * superLoadUrl.
     */
    public void superLoadUrlWithHeaders(String arg0, Map<String, String> arg1) {
        super.loadUrl(arg0, arg1);
    }

    /**
     * Key-up counterpart of superOnKeyDown, used by onKeyUp.
     */
    public boolean superOnKeyUp(int arg0, KeyEvent arg1) {
        return super.onKeyUp(arg0, arg1);
    }

    /**
     * Touch handling on the target; onTouchEvent returns this boolean as its own result.
     */
    public boolean superOnTouchEvent(MotionEvent arg0) {
        return super.onTouchEvent(arg0);
    }

    /**
     * Pages the target's content up; the flag asks the base method to go all the way to the top.
     */
    public boolean superPageUp(boolean arg0) {
        return super.pageUp(arg0);
    }

    /**
     * Window visibility value passed through from onWindowVisibilityChanged.
     */
    public void superOnWindowVisibilityChanged(int arg0) {
        super.onWindowVisibilityChanged(arg0);
    }

    /**
     * draw reaches this after the walk, running the target's full base draw on the caller's
     * canvas.
     */
    public void superDraw(Canvas arg0) {
        super.draw(arg0);
    }

    /**
     * One-argument saveWebArchive bridge that takes only a file name.
     */
    public void superSaveWebArchive(String arg0) {
        super.saveWebArchive(arg0);
    }

    /**
     * Generic motion event bridge; its result becomes onGenericMotionEvent's result.
     */
    public boolean superOnGenericMotionEvent(MotionEvent arg0) {
        return super.onGenericMotionEvent(arg0);
    }

    /**
     * Mirror of superPageUp; the flag asks the base method to go all the way to the bottom.
     */
    public boolean superPageDown(boolean arg0) {
        return super.pageDown(arg0);
    }

    /**
     * Removes the named JavaScript interface from the view it runs on; removeJavascriptInterface
     * calls it after walking the chain.
     */
    public void superRemoveJavascriptInterface(String arg0) {
        super.removeJavascriptInterface(arg0);
    }

    /**
     * Window focus flag forwarded from onWindowFocusChanged.
     */
    public void superOnWindowFocusChanged(boolean arg0) {
        super.onWindowFocusChanged(arg0);
    }

    /**
     * Trackball event bridge; the base answer is returned as is.
     */
    public boolean superOnTrackballEvent(MotionEvent arg0) {
        return super.onTrackballEvent(arg0);
    }

    /**
     * Touch dispatch bridge; returns whether the target consumed the event.
     */
    public boolean superDispatchTouchEvent(MotionEvent arg0) {
        return super.dispatchTouchEvent(arg0);
    }

    /**
     * Intercept decision for touch events, taken from the base logic of the view it runs on.
     */
    public boolean superOnInterceptTouchEvent(MotionEvent arg0) {
        return super.onInterceptTouchEvent(arg0);
    }

    /**
     * Returns the target's current certificate, which the base method gives as null when the page
     * has none.
     */
    public SslCertificate superGetCertificate() {
        return super.getCertificate();
    }

    /**
     * destroy ends here on the last target; when a chain is present, the view that received
     * destroy is torn down only if it is that target.
     */
    public void superDestroy() {
        super.destroy();
    }

    /**
     * Stops loading on whichever view it is called on.
     */
    public void superStopLoading() {
        super.stopLoading();
    }

    /**
     * Direct base reload; with proxying on, the routed reload goes to the first chain node
     * instead.
     */
    public void superReload() {
        super.reload();
    }

    /**
     * History check bridge used by canGoBack.
     */
    public boolean superCanGoBack() {
        return super.canGoBack();
    }

    /**
     * Navigates the target back one entry.
     */
    public void superGoBack() {
        super.goBack();
    }

    /**
     * Forward-history check bridge used by canGoForward.
     */
    public boolean superCanGoForward() {
        return super.canGoForward();
    }

    /**
     * Navigates the target forward one entry.
     */
    public void superGoForward() {
        super.goForward();
    }

    /**
     * Pauses the target's base WebView; onPause routes here after its walk.
     */
    public void superOnPause() {
        super.onPause();
    }

    /**
     * Resumes the target's base WebView; onResume routes here after its walk.
     */
    public void superOnResume() {
        super.onResume();
    }

    /**
     * Reads the client stored on the view this runs on by the base setter.
     */
    public WebViewClient superGetWebViewClient() {
        return super.getWebViewClient();
    }

    /**
     * Base render-process getter, reached only by direct call because the routed getter asks the
     * first chain node.
     */
    public WebViewRenderProcess superGetWebViewRenderProcess() {
        return super.getWebViewRenderProcess();
    }

    /**
     * Direct base getter for the render process client, with no flag check or lookup.
     */
    public WebViewRenderProcessClient superGetWebViewRenderProcessClient() {
        return super.getWebViewRenderProcessClient();
    }

    /**
     * Chrome client getter bridge used by getWebChromeClient.
     */
    public WebChromeClient superGetWebChromeClient() {
        return super.getWebChromeClient();
    }

    /**
     * Creates a message channel through the base implementation with no routing.
     */
    public WebMessagePort[] superCreateWebMessageChannel() {
        return super.createWebMessageChannel();
    }

    /**
     * getSettings returns this result, so any settings the caller changes belong to the target
     * view.
     */
    public WebSettings superGetSettings() {
        return super.getSettings();
    }

    /**
     * Zooms the target in; the returned flag is the base method's answer.
     */
    public boolean superZoomIn() {
        return super.zoomIn();
    }

    /**
     * Zooms the target out; the returned flag is the base method's answer.
     */
    public boolean superZoomOut() {
        return super.zoomOut();
    }

    /**
     * Attach callback bridge used by onAttachedToWindow.
     */
    public void superOnAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Start-of-temporary-detach base handling for the view it runs on.
     */
    public void superOnStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    /**
     * End-of-temporary-detach base handling for the view it runs on.
     */
    public void superOnFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    /**
     * Reports whether the view it runs on acts as a text editor; onCheckIsTextEditor returns this.
     */
    public boolean superOnCheckIsTextEditor() {
        return super.onCheckIsTextEditor();
    }

    /**
     * Registers a JavaScript bridge object; when routed, the registration lands on the last chain
     * node's target view, which may not be this view.
     */
    @Override
    public void addJavascriptInterface(Object obj, String str) {
        // With proxying off nothing is resolved and proxyHost is never read, so the flag alone
        // decides whether the handler table matters.
        if (!ProxyConfig.ENABLED) {
            super.addJavascriptInterface(obj, str);
            return;
        }
        // Looks up this method's name for the host; a null result fails the instanceof test below
        // and falls back to the base call, just as a non-chain node does.
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "addJavascriptInterface");
        if (ret instanceof WebViewChainNode) {
            // Keep enter and exit paired: any new early return placed between them would leave the
            // tracer entered.
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            // Follow the chain to its last proxied node.
            while (true) {
                // Later lookups pass both the next node and the current one. Example: host
                // resolves to A, A's next resolves to B, B's next resolves to null; cur stops at
                // B, so B's target gets the call.
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "addJavascriptInterface");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superAddJavascriptInterface(obj, str);
            Tracer.LOCAL.get().exit();
        } else {
            // No chain node handles this name, so this view registers the object itself.
            super.addJavascriptInterface(obj, str);
        }
    }

    /**
     * Answers from the last chain target's history, so with proxying on the reply may describe
     * another view's back list.
     */
    @Override
    public boolean canGoBack() {
        if (!ProxyConfig.ENABLED) {
            return super.canGoBack();
        }
        // The literal string is the lookup key; renaming the method leaves the key unchanged, so
        // keys must be edited by hand to match.
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "canGoBack");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                // The loop ends only when resolve yields something other than a WebViewChainNode;
                // cur then holds the last chain node seen.
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "canGoBack");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superCanGoBack();
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.canGoBack();
        }
    }

    /**
     * Steps is negative for back and positive for forward; the value passes through every path
     * unchanged.
     */
    @Override
    public boolean canGoBackOrForward(int i) {
        if (!ProxyConfig.ENABLED) {
            return super.canGoBackOrForward(i);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "canGoBackOrForward");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                // The walk uses only the method name, so the step count plays no part in choosing
                // which view answers.
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "canGoBackOrForward");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            // The cast requires the last node's target to be a ProxyWebView; any other target
            // throws ClassCastException here.
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superCanGoBackOrForward(i);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.canGoBackOrForward(i);
        }
    }

    /**
     * Forward-history check routed the same way as canGoBack, with its own lookup key.
     */
    @Override
    public boolean canGoForward() {
        if (!ProxyConfig.ENABLED) {
            return super.canGoForward();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "canGoForward");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                // Each step resolves against the current node's successor, so nodes can be skipped
                // or swapped by the resolver without changing this loop.
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "canGoForward");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superCanGoForward();
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.canGoForward();
        }
    }

    /**
     * No walk here: the first chain node's createMessageChannel produces the ports, and nodes
     * after it are not visited by this method.
     */
    @Override
    public WebMessagePort[] createWebMessageChannel() {
        if (!ProxyConfig.ENABLED) {
            return super.createWebMessageChannel();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "createWebMessageChannel");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            // The result is returned as produced by the node, with no fallback to the base channel
            // if it is null.
            WebMessagePort[] ret1 = ((WebViewChainNode) ret).createMessageChannel();
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.createWebMessageChannel();
        }
    }

    /**
     * Teardown goes to the last chain target only; with a chain present, this view's own base
     * destroy is skipped.
     */
    @Override
    public void destroy() {
        if (!ProxyConfig.ENABLED) {
            super.destroy();
            return;
        }
        // A lookup returning a non-chain node, or null, means this view destroys itself below.
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "destroy");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "destroy");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superDestroy();
            Tracer.LOCAL.get().exit();
        } else {
            super.destroy();
        }
    }

    /**
     * Routed child drawing for the last target, using this call's canvas.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!ProxyConfig.ENABLED) {
            super.dispatchDraw(canvas);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "dispatchDraw");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "dispatchDraw");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superDispatchDraw(canvas);
            Tracer.LOCAL.get().exit();
            // Returning here keeps super.dispatchDraw below from also running on this view after
            // the target has drawn.
            return;
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The boolean the framework receives comes from the target's base dispatch when a chain is
     * found.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.dispatchKeyEvent(keyEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "dispatchKeyEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "dispatchKeyEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            // The same KeyEvent object reaches the target, so any state it carries is seen there
            // unchanged.
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superDispatchKeyEvent(keyEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * Touch dispatch routed like key dispatch; the consumed flag comes from whichever view ends
     * the walk.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.dispatchTouchEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "dispatchTouchEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "dispatchTouchEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            // Passing the original MotionEvent keeps its coordinates relative to this view, even
            // though another view may handle it.
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superDispatchTouchEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * Image query routed to the last target; the reply travels through the supplied Message, not a
     * return value.
     */
    @Override
    public void documentHasImages(Message message) {
        if (!ProxyConfig.ENABLED) {
            super.documentHasImages(message);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "documentHasImages");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "documentHasImages");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superDocumentHasImages(message);
            Tracer.LOCAL.get().exit();
            // Return here so the base documentHasImages below does not send a second reply through
            // the same Message.
            return;
        }
        super.documentHasImages(message);
    }

    /**
     * Full draw routed to the last target; the canvas comes from this call.
     */
    @Override
    public void draw(Canvas canvas) {
        if (!ProxyConfig.ENABLED) {
            super.draw(canvas);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "draw");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "draw");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superDraw(canvas);
            Tracer.LOCAL.get().exit();
            // Without this return, the base draw below would also paint this view on the same
            // canvas.
            return;
        }
        super.draw(canvas);
    }

    /**
     * Script runs in the page of the view that ends the walk, and valueCallback receives the
     * result from that page.
     */
    @Override
    public void evaluateJavascript(String str, ValueCallback<String> valueCallback) {
        if (!ProxyConfig.ENABLED) {
            super.evaluateJavascript(str, valueCallback);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "evaluateJavascript");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "evaluateJavascript");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superEvaluateJavascript(str, valueCallback);
            Tracer.LOCAL.get().exit();
            return;
        }
        // Reached when the lookup gives no chain node; the script runs in this view's own page.
        super.evaluateJavascript(str, valueCallback);
    }

    /**
     * Fling velocities go to the last target; this view is not scrolled when a chain is found.
     */
    @Override
    public void flingScroll(int i, int i2) {
        if (!ProxyConfig.ENABLED) {
            super.flingScroll(i, i2);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "flingScroll");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "flingScroll");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superFlingScroll(i, i2);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.flingScroll(i, i2);
    }

    /**
     * The certificate returned belongs to the last chain target when routed.
     */
    @Override
    public SslCertificate getCertificate() {
        if (!ProxyConfig.ENABLED) {
            return super.getCertificate();
        }
        // When this lookup fails to produce a chain node, this view's own certificate is returned
        // instead.
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getCertificate");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "getCertificate");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            SslCertificate ret2 = ((ProxyWebView) cur.getTarget()).superGetCertificate();
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.getCertificate();
        }
    }

    /**
     * Credentials for host and realm are read through the target's base method when routed.
     */
    @Override
    public String[] getHttpAuthUsernamePassword(String str, String str2) {
        if (!ProxyConfig.ENABLED) {
            return super.getHttpAuthUsernamePassword(str, str2);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getHttpAuthUsernamePassword");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "getHttpAuthUsernamePassword");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            String[] ret1 = ((ProxyWebView) cur.getTarget()).superGetHttpAuthUsernamePassword(str, str2);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.getHttpAuthUsernamePassword(str, str2);
        }
    }

    /**
     * Returns the settings of the view that ends the walk, so changes made through the result
     * apply there.
     */
    @Override
    public WebSettings getSettings() {
        if (!ProxyConfig.ENABLED) {
            return super.getSettings();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getSettings");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "getSettings");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            WebSettings ret2 = ((ProxyWebView) cur.getTarget()).superGetSettings();
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.getSettings();
        }
    }

    /**
     * Returns the chrome client registered on the last target, which matches setWebChromeClient
     * only if both walks reach the same view.
     */
    @Override
    public WebChromeClient getWebChromeClient() {
        if (!ProxyConfig.ENABLED) {
            return super.getWebChromeClient();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getWebChromeClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "getWebChromeClient");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            WebChromeClient ret2 = ((ProxyWebView) cur.getTarget()).superGetWebChromeClient();
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.getWebChromeClient();
        }
    }

    /**
     * Client read from the last target's base getter; see superSetWebViewClient for when this
     * matches the client set.
     */
    @Override
    public WebViewClient getWebViewClient() {
        if (!ProxyConfig.ENABLED) {
            return super.getWebViewClient();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getWebViewClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "getWebViewClient");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            WebViewClient ret2 = ((ProxyWebView) cur.getTarget()).superGetWebViewClient();
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.getWebViewClient();
        }
    }

    /**
     * No walk: the first chain node supplies the render process through getRenderProcess.
     */
    @Override
    public WebViewRenderProcess getWebViewRenderProcess() {
        if (!ProxyConfig.ENABLED) {
            return super.getWebViewRenderProcess();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getWebViewRenderProcess");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            WebViewRenderProcess ret1 = ((WebViewChainNode) ret).getRenderProcess();
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.getWebViewRenderProcess();
        }
    }

    /**
     * Also answered by the first chain node without a walk, via getRenderProcessClient.
     */
    @Override
    public WebViewRenderProcessClient getWebViewRenderProcessClient() {
        if (!ProxyConfig.ENABLED) {
            return super.getWebViewRenderProcessClient();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "getWebViewRenderProcessClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            WebViewRenderProcessClient ret1 = ((WebViewChainNode) ret).getRenderProcessClient();
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.getWebViewRenderProcessClient();
        }
    }

    /**
     * Navigates the last target back one entry; this view's history is untouched when a chain is
     * found.
     */
    @Override
    public void goBack() {
        if (!ProxyConfig.ENABLED) {
            super.goBack();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "goBack");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "goBack");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superGoBack();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.goBack();
    }

    /**
     * Step count moves the target's history; for example -2 goes two entries back on that view.
     */
    @Override
    public void goBackOrForward(int i) {
        if (!ProxyConfig.ENABLED) {
            super.goBackOrForward(i);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "goBackOrForward");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "goBackOrForward");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superGoBackOrForward(i);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.goBackOrForward(i);
    }

    /**
     * Navigates the last target forward one entry.
     */
    @Override
    public void goForward() {
        if (!ProxyConfig.ENABLED) {
            super.goForward();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "goForward");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "goForward");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superGoForward();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.goForward();
    }

    /**
     * Data, MIME type and encoding are loaded into the view that ends the walk.
     */
    @Override
    public void loadData(String str, String str2, String str3) {
        if (!ProxyConfig.ENABLED) {
            super.loadData(str, str2, str3);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "loadData");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "loadData");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superLoadData(str, str2, str3);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.loadData(str, str2, str3);
    }

    /**
     * Five-argument load routed to the last target; the bridge it calls uses Url casing in its
     * name.
     */
    @Override
    public void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5) {
        if (!ProxyConfig.ENABLED) {
            super.loadDataWithBaseURL(str, str2, str3, str4, str5);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "loadDataWithBaseURL");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "loadDataWithBaseURL");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superLoadDataWithBaseUrl(str, str2, str3, str4, str5);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.loadDataWithBaseURL(str, str2, str3, str4, str5);
    }

    /**
     * No walk: the first chain node's loadUrl receives the URL, and no bridge on this class is
     * involved.
     */
    @Override
    public void loadUrl(String str) {
        if (!ProxyConfig.ENABLED) {
            super.loadUrl(str);
            return;
        }
        // A null or non-chain result sends the URL to this view's own base loadUrl below.
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "loadUrl");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).loadUrl(str);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.loadUrl(str);
    }

    /**
     * Shares the key "loadUrl" with the one-argument overload, so one handler-table entry routes
     * both, and headers go to the first chain node.
     */
    @Override
    public void loadUrl(String str, Map<String, String> map) {
        if (!ProxyConfig.ENABLED) {
            super.loadUrl(str, map);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "loadUrl");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).loadUrl(str, map);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.loadUrl(str, map);
    }

    /**
     * Attach notice routed to the last target's base handler; this view's own base handler runs
     * only when no chain node is found.
     */
    @Override
    public void onAttachedToWindow() {
        if (!ProxyConfig.ENABLED) {
            super.onAttachedToWindow();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onAttachedToWindow");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onAttachedToWindow");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnAttachedToWindow();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onAttachedToWindow();
    }

    /**
     * The text-editor answer comes from the last target when routed.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        if (!ProxyConfig.ENABLED) {
            return super.onCheckIsTextEditor();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onCheckIsTextEditor");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onCheckIsTextEditor");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnCheckIsTextEditor();
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onCheckIsTextEditor();
        }
    }

    /**
     * New configuration delivered to the last target's base handler.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (!ProxyConfig.ENABLED) {
            super.onConfigurationChanged(configuration);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onConfigurationChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onConfigurationChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnConfigurationChanged(configuration);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * The input connection is created by the last target; the EditorInfo filled in is the one
     * passed to this call.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        if (!ProxyConfig.ENABLED) {
            return super.onCreateInputConnection(editorInfo);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onCreateInputConnection");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onCreateInputConnection");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            InputConnection result = ((ProxyWebView) cur.getTarget()).superCreateInputConnection(editorInfo);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onCreateInputConnection(editorInfo);
        }
    }

    /**
     * Drag handling routed to the last target; its result is returned as this view's answer.
     */
    @Override
    public boolean onDragEvent(DragEvent dragEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onDragEvent(dragEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onDragEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onDragEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnDragEvent(dragEvent);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onDragEvent(dragEvent);
        }
    }

    /**
     * Content drawing routed to the last target on this call's canvas.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (!ProxyConfig.ENABLED) {
            super.onDraw(canvas);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onDraw");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onDraw");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnDraw(canvas);
            Tracer.LOCAL.get().exit();
            // This return keeps the base onDraw below from running after the target has drawn.
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * End of temporary detach delivered to the last target.
     */
    @Override
    public void onFinishTemporaryDetach() {
        if (!ProxyConfig.ENABLED) {
            super.onFinishTemporaryDetach();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onFinishTemporaryDetach");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onFinishTemporaryDetach");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnFinishTemporaryDetach();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onFinishTemporaryDetach();
    }

    /**
     * Focus change details go to the last target unchanged.
     */
    @Override
    public void onFocusChanged(boolean z, int i, Rect rect) {
        if (!ProxyConfig.ENABLED) {
            super.onFocusChanged(z, i, rect);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onFocusChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onFocusChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnFocusChanged(z, i, rect);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onFocusChanged(z, i, rect);
    }

    /**
     * Generic motion routed like touch; the handled flag comes from the last target.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onGenericMotionEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onGenericMotionEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onGenericMotionEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnGenericMotionEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onGenericMotionEvent(motionEvent);
        }
    }

    /**
     * Hover event routed to the last target.
     */
    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onHoverEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onHoverEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onHoverEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnHoverEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onHoverEvent(motionEvent);
        }
    }

    /**
     * Intercept decision comes from the last target's base logic.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onInterceptTouchEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onInterceptTouchEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superOnInterceptTouchEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    /**
     * Key-down routed to the last target; the returned flag tells the framework whether the key
     * was handled.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onKeyDown(i, keyEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onKeyDown");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onKeyDown");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superOnKeyDown(i, keyEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    /**
     * Repeated-key event routed to the last target with its repeat count.
     */
    @Override
    public boolean onKeyMultiple(int i, int i2, KeyEvent keyEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onKeyMultiple(i, i2, keyEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onKeyMultiple");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onKeyMultiple");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superOnKeyMultiple(i, i2, keyEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.onKeyMultiple(i, i2, keyEvent);
        }
    }

    /**
     * Key-up routed to the last target.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onKeyUp(i, keyEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onKeyUp");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onKeyUp");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superOnKeyUp(i, keyEvent);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.onKeyUp(i, keyEvent);
        }
    }

    /**
     * Measure specs go to the last target; the measured size is stored on the view whose base
     * onMeasure runs.
     */
    @Override
    public void onMeasure(int i, int i2) {
        if (!ProxyConfig.ENABLED) {
            super.onMeasure(i, i2);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onMeasure");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onMeasure");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnMeasure(i, i2);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onMeasure(i, i2);
    }

    /**
     * No walk: the first chain node's onOverScrolled receives the scroll values and clamp flags
     * directly.
     */
    @Override
    public void onOverScrolled(int i, int i2, boolean z, boolean z2) {
        if (!ProxyConfig.ENABLED) {
            super.onOverScrolled(i, i2, z, z2);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onOverScrolled");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).onOverScrolled(i, i2, z, z2);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onOverScrolled(i, i2, z, z2);
    }

    /**
     * Pause notice routed to the last target's base onPause.
     */
    @Override
    public void onPause() {
        if (!ProxyConfig.ENABLED) {
            super.onPause();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onPause");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onPause");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnPause();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onPause();
    }

    /**
     * Handed to the first chain node's provideAutofillVirtualStructure without a walk; the flags
     * value passes through.
     */
    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure viewStructure, int i) {
        if (!ProxyConfig.ENABLED) {
            super.onProvideAutofillVirtualStructure(viewStructure, i);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onProvideAutofillVirtualStructure");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).provideAutofillVirtualStructure(viewStructure, i);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onProvideAutofillVirtualStructure(viewStructure, i);
    }

    /**
     * Handed to the first chain node's provideVirtualStructure without a walk.
     */
    @Override
    public void onProvideVirtualStructure(ViewStructure viewStructure) {
        if (!ProxyConfig.ENABLED) {
            super.onProvideVirtualStructure(viewStructure);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onProvideVirtualStructure");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).provideVirtualStructure(viewStructure);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onProvideVirtualStructure(viewStructure);
    }

    /**
     * Resume notice routed to the last target's base onResume.
     */
    @Override
    public void onResume() {
        if (!ProxyConfig.ENABLED) {
            super.onResume();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onResume");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onResume");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnResume();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onResume();
    }

    /**
     * Scroll change routed to the last target with new and old positions unchanged.
     */
    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        if (!ProxyConfig.ENABLED) {
            super.onScrollChanged(i, i2, i3, i4);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onScrollChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onScrollChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnScrollChanged(i, i2, i3, i4);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onScrollChanged(i, i2, i3, i4);
    }

    /**
     * Size change routed to the last target; this view's base handler is skipped when a chain is
     * found.
     */
    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        if (!ProxyConfig.ENABLED) {
            super.onSizeChanged(i, i2, i3, i4);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onSizeChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onSizeChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnSizeChanged(i, i2, i3, i4);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onSizeChanged(i, i2, i3, i4);
    }

    /**
     * Start of temporary detach delivered to the last target.
     */
    @Override
    public void onStartTemporaryDetach() {
        if (!ProxyConfig.ENABLED) {
            super.onStartTemporaryDetach();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onStartTemporaryDetach");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onStartTemporaryDetach");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnStartTemporaryDetach();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onStartTemporaryDetach();
    }

    /**
     * Touch handling routed to the last target; its consumed flag is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onTouchEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onTouchEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onTouchEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnTouchEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * Trackball event routed to the last target.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent motionEvent) {
        if (!ProxyConfig.ENABLED) {
            return super.onTrackballEvent(motionEvent);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onTrackballEvent");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onTrackballEvent");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOnTrackballEvent(motionEvent);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.onTrackballEvent(motionEvent);
        }
    }

    /**
     * Visibility change routed to the last target along with the View that changed.
     */
    @Override
    public void onVisibilityChanged(View view, int i) {
        if (!ProxyConfig.ENABLED) {
            super.onVisibilityChanged(view, i);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onVisibilityChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onVisibilityChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnVisibilityChanged(view, i);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onVisibilityChanged(view, i);
    }

    /**
     * Window focus flag routed to the last target.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        if (!ProxyConfig.ENABLED) {
            super.onWindowFocusChanged(z);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onWindowFocusChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onWindowFocusChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnWindowFocusChanged(z);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onWindowFocusChanged(z);
    }

    /**
     * Window visibility value routed to the last target.
     */
    @Override
    public void onWindowVisibilityChanged(int i) {
        if (!ProxyConfig.ENABLED) {
            super.onWindowVisibilityChanged(i);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "onWindowVisibilityChanged");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "onWindowVisibilityChanged");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superOnWindowVisibilityChanged(i);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.onWindowVisibilityChanged(i);
    }

    /**
     * All nine arguments reach the last target's base overScrollBy in order; its boolean is
     * returned.
     */
    @Override
    public boolean overScrollBy(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z) {
        if (!ProxyConfig.ENABLED) {
            return super.overScrollBy(i, i2, i3, i4, i5, i6, i7, i8, z);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "overScrollBy");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "overScrollBy");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superOverScrollBy(i, i2, i3, i4, i5, i6, i7, i8, z);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.overScrollBy(i, i2, i3, i4, i5, i6, i7, i8, z);
        }
    }

    /**
     * Pages the last target down; the flag asks for the bottom.
     */
    @Override
    public boolean pageDown(boolean z) {
        if (!ProxyConfig.ENABLED) {
            return super.pageDown(z);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "pageDown");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "pageDown");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superPageDown(z);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.pageDown(z);
        }
    }

    /**
     * Pages the last target up; the flag asks for the top.
     */
    @Override
    public boolean pageUp(boolean z) {
        if (!ProxyConfig.ENABLED) {
            return super.pageUp(z);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "pageUp");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "pageUp");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean ret1 = ((ProxyWebView) cur.getTarget()).superPageUp(z);
            Tracer.LOCAL.get().exit();
            return ret1;
        } else {
            return super.pageUp(z);
        }
    }

    /**
     * The POST request is made by the view that ends the walk, with the body bytes as given.
     */
    @Override
    public void postUrl(String str, byte[] bArr) {
        if (!ProxyConfig.ENABLED) {
            super.postUrl(str, bArr);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "postUrl");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "postUrl");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superPostUrl(str, bArr);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.postUrl(str, bArr);
    }

    /**
     * No walk: the first chain node's postWebMessage receives the message and target origin.
     */
    @Override
    public void postWebMessage(WebMessage webMessage, Uri uri) {
        if (!ProxyConfig.ENABLED) {
            super.postWebMessage(webMessage, uri);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "postWebMessage");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).postWebMessage(webMessage, uri);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.postWebMessage(webMessage, uri);
    }

    /**
     * No walk: the first chain node's reload handles the request.
     */
    @Override
    public void reload() {
        if (!ProxyConfig.ENABLED) {
            super.reload();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "reload");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).reload();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.reload();
    }

    /**
     * Removes the named interface from the last target, so it must match the view
     * addJavascriptInterface reached for removal to take effect there.
     */
    @Override
    public void removeJavascriptInterface(String str) {
        if (!ProxyConfig.ENABLED) {
            super.removeJavascriptInterface(str);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "removeJavascriptInterface");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "removeJavascriptInterface");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superRemoveJavascriptInterface(str);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.removeJavascriptInterface(str);
    }

    /**
     * Focus request routed to the last target; its answer is returned.
     */
    @Override
    public boolean requestFocus(int i, Rect rect) {
        if (!ProxyConfig.ENABLED) {
            return super.requestFocus(i, rect);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "requestFocus");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "requestFocus");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superRequestFocus(i, rect);
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.requestFocus(i, rect);
        }
    }

    /**
     * State from the Bundle is restored into the last target, which returns the resulting list.
     */
    @Override
    public WebBackForwardList restoreState(Bundle bundle) {
        if (!ProxyConfig.ENABLED) {
            return super.restoreState(bundle);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "restoreState");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "restoreState");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            WebBackForwardList ret2 = ((ProxyWebView) cur.getTarget()).superRestoreState(bundle);
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.restoreState(bundle);
        }
    }

    /**
     * Host, username and password are stored through the last target's base method.
     */
    @Override
    public void savePassword(String str, String str2, String str3) {
        if (!ProxyConfig.ENABLED) {
            super.savePassword(str, str2, str3);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "savePassword");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "savePassword");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSavePassword(str, str2, str3);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.savePassword(str, str2, str3);
    }

    /**
     * State of the last target is saved into the caller's Bundle.
     */
    @Override
    public WebBackForwardList saveState(Bundle bundle) {
        if (!ProxyConfig.ENABLED) {
            return super.saveState(bundle);
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "saveState");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "saveState");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            WebBackForwardList ret2 = ((ProxyWebView) cur.getTarget()).superSaveState(bundle);
            Tracer.LOCAL.get().exit();
            return ret2;
        } else {
            return super.saveState(bundle);
        }
    }

    /**
     * Single-file archive saved by the last target.
     */
    @Override
    public void saveWebArchive(String str) {
        if (!ProxyConfig.ENABLED) {
            super.saveWebArchive(str);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "saveWebArchive");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "saveWebArchive");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSaveWebArchive(str);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.saveWebArchive(str);
    }

    /**
     * Shares the "saveWebArchive" key with the one-argument overload, so one handler entry routes
     * both; this one calls the callback variant bridge.
     */
    @Override
    public void saveWebArchive(String str, boolean z, ValueCallback<String> valueCallback) {
        if (!ProxyConfig.ENABLED) {
            super.saveWebArchive(str, z, valueCallback);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "saveWebArchive");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "saveWebArchive");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSaveWebArchiveWithCallback(str, z, valueCallback);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.saveWebArchive(str, z, valueCallback);
    }

    /**
     * Certificate set on the last target.
     */
    @Override
    public void setCertificate(SslCertificate sslCertificate) {
        if (!ProxyConfig.ENABLED) {
            super.setCertificate(sslCertificate);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setCertificate");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setCertificate");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetCertificate(sslCertificate);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setCertificate(sslCertificate);
    }

    /**
     * Download listener installed on the last target.
     */
    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        if (!ProxyConfig.ENABLED) {
            super.setDownloadListener(downloadListener);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setDownloadListener");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setDownloadListener");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetDownloadListener(downloadListener);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setDownloadListener(downloadListener);
    }

    /**
     * Find listener set on the last target.
     */
    @Override
    public void setFindListener(WebView.FindListener findListener) {
        if (!ProxyConfig.ENABLED) {
            super.setFindListener(findListener);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setFindListener");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setFindListener");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetFindListener(findListener);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setFindListener(findListener);
    }

    /**
     * HTTP auth credentials stored through the last target's base method.
     */
    @Override
    public void setHttpAuthUsernamePassword(String str, String str2, String str3, String str4) {
        if (!ProxyConfig.ENABLED) {
            super.setHttpAuthUsernamePassword(str, str2, str3, str4);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setHttpAuthUsernamePassword");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setHttpAuthUsernamePassword");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetHttpAuthUsernamePassword(str, str2, str3, str4);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setHttpAuthUsernamePassword(str, str2, str3, str4);
    }

    /**
     * Chrome client installed on the last target.
     */
    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (!ProxyConfig.ENABLED) {
            super.setWebChromeClient(webChromeClient);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setWebChromeClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setWebChromeClient");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetWebChromeClient(webChromeClient);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setWebChromeClient(webChromeClient);
    }

    /**
     * View client installed on the last target.
     */
    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        if (!ProxyConfig.ENABLED) {
            super.setWebViewClient(webViewClient);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setWebViewClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "setWebViewClient");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superSetWebViewClient(webViewClient);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setWebViewClient(webViewClient);
    }

    /**
     * No walk: the first chain node's setRenderProcessClient receives the client.
     */
    @Override
    public void setWebViewRenderProcessClient(WebViewRenderProcessClient webViewRenderProcessClient) {
        if (!ProxyConfig.ENABLED) {
            super.setWebViewRenderProcessClient(webViewRenderProcessClient);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setWebViewRenderProcessClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).setRenderProcessClient(webViewRenderProcessClient);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setWebViewRenderProcessClient(webViewRenderProcessClient);
    }

    /**
     * Shares the "setWebViewRenderProcessClient" key with the other overload; the executor and
     * client both go to the first chain node.
     */
    @Override
    public void setWebViewRenderProcessClient(Executor executor, WebViewRenderProcessClient webViewRenderProcessClient) {
        if (!ProxyConfig.ENABLED) {
            super.setWebViewRenderProcessClient(executor, webViewRenderProcessClient);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "setWebViewRenderProcessClient");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ((WebViewChainNode) ret).setRenderProcessClient(executor, webViewRenderProcessClient);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.setWebViewRenderProcessClient(executor, webViewRenderProcessClient);
    }

    /**
     * Stops loading on the last target.
     */
    @Override
    public void stopLoading() {
        if (!ProxyConfig.ENABLED) {
            super.stopLoading();
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "stopLoading");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "stopLoading");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superStopLoading();
            Tracer.LOCAL.get().exit();
            return;
        }
        super.stopLoading();
    }

    /**
     * Zoom factor applied to the last target.
     */
    @Override
    public void zoomBy(float f) {
        if (!ProxyConfig.ENABLED) {
            super.zoomBy(f);
            return;
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "zoomBy");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "zoomBy");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            ((ProxyWebView) cur.getTarget()).superZoomBy(f);
            Tracer.LOCAL.get().exit();
            return;
        }
        super.zoomBy(f);
    }

    /**
     * Zooms the last target in and returns its answer.
     */
    @Override
    public boolean zoomIn() {
        if (!ProxyConfig.ENABLED) {
            return super.zoomIn();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "zoomIn");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "zoomIn");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superZoomIn();
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.zoomIn();
        }
    }

    /**
     * Zooms the last target out and returns its answer.
     */
    @Override
    public boolean zoomOut() {
        if (!ProxyConfig.ENABLED) {
            return super.zoomOut();
        }
        ProxyNode ret = ProxyResolver.resolve(this.getProxyNode(), "zoomOut");
        if (ret instanceof WebViewChainNode) {
            Tracer.LOCAL.get().enter();
            ProxyNode cur = ret;
            while (true) {
                ret = ProxyResolver.resolve(cur.getNextNode(), cur, "zoomOut");
                if (!(ret instanceof WebViewChainNode)) {
                    break;
                }
                cur = ret;
            }
            boolean result = ((ProxyWebView) cur.getTarget()).superZoomOut();
            Tracer.LOCAL.get().exit();
            return result;
        } else {
            return super.zoomOut();
        }
    }
}
