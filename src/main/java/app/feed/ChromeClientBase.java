package app.feed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Node of a ChromeClientProxy's chain. Each callback a subclass does not take goes to the next
 * node bound under the same name, and after the last one to the target client's own handling.
 */
public abstract class ChromeClientBase extends ProxyNode {

    private ChromeClientBase next(String name) {
        ProxyNode node = ExtensionDispatcher.resolveNext(getParent(), this, name);
        return node instanceof ChromeClientBase ? (ChromeClientBase) node : null;
    }

    private ChromeClientProxy client() {
        return (ChromeClientProxy) getTarget();
    }

    public Bitmap defaultVideoPoster() {
        ChromeClientBase next = next("getDefaultVideoPoster");
        return next != null ? next.defaultVideoPoster() : client().superGetDefaultVideoPoster();
    }

    public View videoLoadingProgressView() {
        ChromeClientBase next = next("getVideoLoadingProgressView");
        return next != null ? next.videoLoadingProgressView() : client().superGetVideoLoadingProgressView();
    }

    public void consoleMessage(String message, int lineNumber, String sourceID) {
        ChromeClientBase next = next("onConsoleMessage");
        if (next != null) next.consoleMessage(message, lineNumber, sourceID);
        else client().superConsoleMessage(message, lineNumber, sourceID);
    }

    public void hideGeolocationPermissionsPrompt() {
        ChromeClientBase next = next("onGeolocationPermissionsHidePrompt");
        if (next != null) next.hideGeolocationPermissionsPrompt(); else client().superGeolocationPermissionsHidePrompt();
    }

    public void hideCustomView() {
        ChromeClientBase next = next("onHideCustomView");
        if (next != null) next.hideCustomView(); else client().superHideCustomView();
    }

    public boolean jsAlert(WebView view, String url, String message, JsResult result) {
        ChromeClientBase next = next("onJsAlert");
        return next != null ? next.jsAlert(view, url, message, result) : client().superJsAlert(view, url, message, result);
    }

    public boolean jsBeforeUnload(WebView view, String url, String message, JsResult result) {
        ChromeClientBase next = next("onJsBeforeUnload");
        return next != null ? next.jsBeforeUnload(view, url, message, result)
                : client().superJsBeforeUnload(view, url, message, result);
    }

    public boolean jsConfirm(WebView view, String url, String message, JsResult result) {
        ChromeClientBase next = next("onJsConfirm");
        return next != null ? next.jsConfirm(view, url, message, result) : client().superJsConfirm(view, url, message, result);
    }

    public boolean jsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        ChromeClientBase next = next("onJsPrompt");
        return next != null ? next.jsPrompt(view, url, message, defaultValue, result)
                : client().superJsPrompt(view, url, message, defaultValue, result);
    }

    public void progressChanged(WebView view, int progress) {
        ChromeClientBase next = next("onProgressChanged");
        if (next != null) next.progressChanged(view, progress); else client().superProgressChanged(view, progress);
    }

    public void receivedTitle(WebView view, String title) {
        ChromeClientBase next = next("onReceivedTitle");
        if (next != null) next.receivedTitle(view, title); else client().superReceivedTitle(view, title);
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        ChromeClientBase next = next("onShowCustomView");
        if (next != null) next.showCustomView(view, callback); else client().superShowCustomViewSimple(view, callback);
    }

    public boolean showFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        ChromeClientBase next = next("onShowFileChooser");
        return next != null ? next.showFileChooser(view, callback, params) : client().superShowFileChooser(view, callback, params);
    }
}
