/*
 * Reroutes WebChromeClient callbacks through ExtensionDispatcher, looking each one up by its
 * method name as a string. Each callback takes one of two paths. Some run the handler of the first
 * resolved ChromeClientBase node and use its result. Others walk resolveNext from node to node
 * while the successor is still a ChromeClientBase, then call the public final super* helper on the
 * last node's target proxy, which runs the inherited ExtensionChromeClient implementation. When
 * resolution yields no ChromeClientBase, including null, the call goes straight to the inherited
 * implementation. Every extension path is bracketed by Tracer begin and end.
 */
package app.feed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Routes chrome client callbacks through the extension chain; when the chain is walked to its end,
 * the target proxy's own super implementation handles the call.
 */
public class ChromeClientProxy extends ExtensionChromeClient {
    /**
     * Public final route to the inherited ExtensionChromeClient poster logic, so code that holds
     * this proxy can reach it without going back through the dispatcher. Because it is final, a
     * subclass cannot reroute it.
     */
    public final Bitmap superGetDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    /**
     * Same bypass for the loading-progress view: it calls the inherited implementation directly
     * and never consults ExtensionDispatcher.
     */
    public final View superGetVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    /**
     * Direct path: the resolved extension's defaultVideoPoster produces the result on its own, and
     * no later chain node is consulted.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        // The lookup uses getHost() and the callback name. A null or non-ChromeClientBase result
        // fails the instanceof test below and drops to the inherited implementation.
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "getDefaultVideoPoster");
        if (node instanceof ChromeClientBase) {
            // Tracing brackets only the extension call; the fallback branch below runs without
            // begin or end.
            Tracer.current.get().begin();
            Bitmap bitmap = ((ChromeClientBase) node).defaultVideoPoster();
            Tracer.current.get().end();
            // The bitmap is returned exactly as the extension produced it, null included.
            return bitmap;
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    /**
     * Same direct path as getDefaultVideoPoster: the first resolved ChromeClientBase node supplies
     * the progress view.
     */
    @Override
    public View getVideoLoadingProgressView() {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "getVideoLoadingProgressView");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            View view = ((ChromeClientBase) node).videoLoadingProgressView();
            Tracer.current.get().end();
            return view;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * Walk path: the loop only chooses which proxy's inherited getVisitedHistory receives the
     * callback. It does not call the handler of any extension node it passes.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "getVisitedHistory");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            // Example: resolve gives A, resolveNext for A gives B, and resolveNext for B gives
            // null. The loop then stops with node equal to B, and B's target gets the call.
            while (true) {
                // Each step looks up the node that follows the current one under the current
                // node's parent, using the same name key as the first lookup.
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "getVisitedHistory");
                // When the successor is not a ChromeClientBase, control falls through to the call
                // on node.getTarget(). That target must be a ChromeClientProxy, or the cast throws
                // ClassCastException.
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superGetVisitedHistory(callback);
                break;
            }
            // end runs only after the target's inherited method has returned.
            Tracer.current.get().end();
        } else {
            super.getVisitedHistory(callback);
        }
    }

    /**
     * Invoked from the walk on whatever proxy owns the last chain node, which need not be this
     * instance.
     */
    public final void superGetVisitedHistory(ValueCallback<String[]> callback) {
        super.getVisitedHistory(callback);
    }

    /**
     * Same walk as getVisitedHistory; the window is passed unchanged to the final target's
     * superCloseWindow.
     */
    @Override
    public void onCloseWindow(WebView window) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onCloseWindow");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onCloseWindow");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superCloseWindow(window);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onCloseWindow(window);
        }
    }

    /**
     * Runs ExtensionChromeClient's onCloseWindow, skipping this class's dispatching override.
     */
    public final void superCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    /**
     * This three-argument console callback resolves under the same "onConsoleMessage" key as the
     * ConsoleMessage overload below, so the dispatcher cannot tell the two apart by key. Here the
     * extension's consoleMessage handler runs directly.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onConsoleMessage");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).consoleMessage(message, lineNumber, sourceID);
            Tracer.current.get().end();
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * Exposes the inherited three-argument console handler without going through the dispatcher.
     */
    public final void superConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The boolean comes from the final target's inherited handler; the extensions the walk passes
     * over do not affect it.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onConsoleMessage");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onConsoleMessage");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                // The return sits inside the loop, so the method leaves on the first successor
                // that is not a ChromeClientBase; end is called first so the trace bracket closes.
                boolean res = ((ChromeClientProxy) node.getTarget()).superConsoleMessageObject(consoleMessage);
                Tracer.current.get().end();
                return res;
            }
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * The Object suffix keeps this helper apart from superConsoleMessage, which wraps the String
     * overload.
     */
    public final boolean superConsoleMessageObject(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }

    /**
     * Per WebChromeClient, true means the handler will create the new window and send msg with it.
     * On the walk path that decision is made only by the last node's target proxy.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message msg) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onCreateWindow");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onCreateWindow");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                // view, dialog, userGesture and msg are all forwarded unchanged to the target's
                // inherited handler.
                boolean res = ((ChromeClientProxy) node.getTarget()).superCreateWindow(view, dialog, userGesture, msg);
                Tracer.current.get().end();
                return res;
            }
        } else {
            return super.onCreateWindow(view, dialog, userGesture, msg);
        }
    }

    public final boolean superCreateWindow(WebView view, boolean dialog, boolean userGesture, Message msg) {
        return super.onCreateWindow(view, dialog, userGesture, msg);
    }

    /**
     * All six quota arguments, including the QuotaUpdater, reach only the final target; no
     * extension receives them on this path.
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onExceededDatabaseQuota");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onExceededDatabaseQuota");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    /**
     * Keeps the inherited quota handling reachable from another proxy's walk.
     */
    public final void superExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * Direct path: only the first resolved extension's hideGeolocationPermissionsPrompt runs; the
     * inherited handler is skipped on this branch.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onGeolocationPermissionsHidePrompt");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).hideGeolocationPermissionsPrompt();
            Tracer.current.get().end();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    public final void superGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Walk path: the origin and the permission callback go only to the final target's inherited
     * handler.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onGeolocationPermissionsShowPrompt");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onGeolocationPermissionsShowPrompt");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superGeolocationPermissionsShowPrompt(origin, callback);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Inherited geolocation prompt handling, reached by the walk in
     * onGeolocationPermissionsShowPrompt.
     */
    public final void superGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Direct path. The two-argument onShowCustomView also runs the extension directly, while the
     * three-argument overload walks.
     */
    @Override
    public void onHideCustomView() {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onHideCustomView");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).hideCustomView();
            Tracer.current.get().end();
        } else {
            super.onHideCustomView();
        }
    }

    public final void superHideCustomView() {
        super.onHideCustomView();
    }

    /**
     * True tells WebView the dialog is being handled and the JsResult will be confirmed or
     * cancelled by that code. False lets WebView show its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onJsAlert");
        if (node instanceof ChromeClientBase) {
            // res is held in a local so end can run before the method returns.
            boolean res;
            Tracer.current.get().begin();
            res = ((ChromeClientBase) node).jsAlert(view, url, message, result);
            Tracer.current.get().end();
            return res;
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    public final boolean superJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * Same direct path as onJsAlert, for the leave-page dialog.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onJsBeforeUnload");
        if (node instanceof ChromeClientBase) {
            boolean res;
            Tracer.current.get().begin();
            res = ((ChromeClientBase) node).jsBeforeUnload(view, url, message, result);
            Tracer.current.get().end();
            return res;
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    public final boolean superJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Direct path: the extension's jsConfirm receives the JsResult and supplies the return value.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onJsConfirm");
        if (node instanceof ChromeClientBase) {
            boolean res;
            Tracer.current.get().begin();
            res = ((ChromeClientBase) node).jsConfirm(view, url, message, result);
            Tracer.current.get().end();
            return res;
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    public final boolean superJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * defaultValue and the JsPromptResult go to the extension's jsPrompt, and the prompt's answer
     * travels back through that result object.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onJsPrompt");
        if (node instanceof ChromeClientBase) {
            boolean res;
            Tracer.current.get().begin();
            res = ((ChromeClientBase) node).jsPrompt(view, url, message, defaultValue, result);
            Tracer.current.get().end();
            return res;
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    public final boolean superJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * With no arguments to forward, the walk only chooses whose inherited onJsTimeout supplies the
     * boolean.
     */
    @Override
    public boolean onJsTimeout() {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onJsTimeout");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onJsTimeout");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                boolean res = ((ChromeClientProxy) node.getTarget()).superJsTimeout();
                Tracer.current.get().end();
                return res;
            }
        } else {
            return super.onJsTimeout();
        }
    }

    /**
     * Returns the inherited onJsTimeout result, reached from the walk above.
     */
    public final boolean superJsTimeout() {
        return super.onJsTimeout();
    }

    /**
     * The PermissionRequest goes to the last chain node's target; the extensions passed over never
     * see it.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onPermissionRequest");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onPermissionRequest");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superPermissionRequest(request);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onPermissionRequest(request);
        }
    }

    public final void superPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    /**
     * Same walk as onPermissionRequest, under its own name key.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onPermissionRequestCanceled");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onPermissionRequestCanceled");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superPermissionRequestCanceled(request);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * Inherited cancellation handling, reached by the walk in onPermissionRequestCanceled.
     */
    public final void superPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    /**
     * n is the load progress WebView reports, from 0 to 100; it is passed to the extension's
     * progressChanged untouched.
     */
    @Override
    public void onProgressChanged(WebView webview, int n) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onProgressChanged");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).progressChanged(webview, n);
            Tracer.current.get().end();
        } else {
            super.onProgressChanged(webview, n);
        }
    }

    /**
     * Inherited progress handling for callers that want to skip the dispatcher.
     */
    public final void superProgressChanged(WebView webview, int n) {
        super.onProgressChanged(webview, n);
    }

    /**
     * Walk path: the view and icon bitmap go to the final target's superReceivedIcon.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap bitmap) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onReceivedIcon");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onReceivedIcon");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superReceivedIcon(view, bitmap);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onReceivedIcon(view, bitmap);
        }
    }

    public final void superReceivedIcon(WebView view, Bitmap bitmap) {
        super.onReceivedIcon(view, bitmap);
    }

    /**
     * Direct path: the resolved extension's receivedTitle handles the title, and the inherited
     * onReceivedTitle does not run on this branch.
     */
    @Override
    public void onReceivedTitle(WebView webview, String title) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onReceivedTitle");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).receivedTitle(webview, title);
            Tracer.current.get().end();
        } else {
            super.onReceivedTitle(webview, title);
        }
    }

    public final void superReceivedTitle(WebView webview, String title) {
        super.onReceivedTitle(webview, title);
    }

    /**
     * precomposed is forwarded as given to the walk's final target.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onReceivedTouchIconUrl");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onReceivedTouchIconUrl");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superReceivedTouchIconUrl(view, url, precomposed);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    public final void superReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    /**
     * Walk path: focus requests reach only the last chain node's target proxy.
     */
    @Override
    public void onRequestFocus(WebView view) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onRequestFocus");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onRequestFocus");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superRequestFocus(view);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onRequestFocus(view);
        }
    }

    public final void superRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    /**
     * This three-argument overload walks under the "onShowCustomView" key, the same key the
     * two-argument overload uses with a direct call instead.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onShowCustomView");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            while (true) {
                ProxyNode target = ExtensionDispatcher.resolveNext(node.getParent(), node, "onShowCustomView");
                if (target instanceof ChromeClientBase) {
                    node = target;
                    continue;
                }
                ((ChromeClientProxy) node.getTarget()).superShowCustomViewWithIndex(view, requestedOrientation, callback);
                break;
            }
            Tracer.current.get().end();
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    /**
     * Forwards requestedOrientation together with the view and callback to the inherited
     * three-argument handler.
     */
    public final void superShowCustomViewWithIndex(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
    }


    /**
     * Direct path: the resolved extension's showCustomView takes the view and callback, and
     * nothing further is consulted.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onShowCustomView");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            ((ChromeClientBase) node).showCustomView(view, callback);
            Tracer.current.get().end();
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * Wraps the inherited two-argument onShowCustomView, the counterpart of
     * superShowCustomViewWithIndex.
     */
    public final void superShowCustomViewSimple(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }


    /**
     * Per WebChromeClient, true means the callback will later be invoked with the chosen Uris or
     * null. Here that promise rests on the extension's showFileChooser.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        ProxyNode node = ExtensionDispatcher.resolve(getHost(), "onShowFileChooser");
        if (node instanceof ChromeClientBase) {
            Tracer.current.get().begin();
            boolean res = ((ChromeClientBase) node).showFileChooser(view, callback, params);
            Tracer.current.get().end();
            return res;
        } else {
            return super.onShowFileChooser(view, callback, params);
        }
    }

    /**
     * Inherited file chooser handling, which bypasses the dispatcher.
     */
    public final boolean superShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        return super.onShowFileChooser(view, callback, params);
    }
}
