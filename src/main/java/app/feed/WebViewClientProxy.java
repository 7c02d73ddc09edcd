/*
 * Forwards each WebViewClient callback it overrides to the delegate held in client, and uses
 * WebViewClient's own default when client is null. The one exception is shouldOverrideUrlLoading
 * with a String URL: it first asks the secure-link service and returns true without asking the
 * delegate when that service intercepts. setManager stores the ClientHost and builds a
 * DefaultExtensionHost from it and this proxy; holder keeps that host and getHost reads it back.
 */
package app.feed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.ugc.aweme.seclink.impl.SecLinkServiceImpl;

/**
 * client is read on every callback, so assigning a new delegate takes effect on the next event
 * without registering this proxy again.
 */
public class WebViewClientProxy extends WebViewClient implements ClientDelegate, ChromeClientHolder {
    /**
     * Assigned by setManager and handed to the DefaultExtensionHost built there.
     */
    public ClientHost host;
    /**
     * Null selects WebViewClient's default behaviour separately for each callback.
     */
    public WebViewClient client;
    /**
     * Created when the object is built so setManager can store into it; getHost still tolerates it
     * later being set to null.
     */
    public BridgeHolder holder = new BridgeHolder();

    /**
     * Each call builds a new DefaultExtensionHost around the given manager and this proxy,
     * replacing any earlier one in holder.
     */
    @Override
    public void setManager(ClientHost manager) {
        host = manager;
        ClientHost clientHost = host;
        DefaultExtensionHost extensionHost = new DefaultExtensionHost(clientHost, this);
        holder.extensionHost = extensionHost;
    }

    @Override
    public DefaultExtensionHost getHost() {
        // Returns null when holder has been cleared; otherwise returns whatever extensionHost
        // holds, which setManager sets.
        BridgeHolder s = holder;
        if (s == null)
            return null;
        return s.extensionHost;
    }

    /**
     * n is WebView's reload flag, forwarded unchanged.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean n) {
        if (client != null) {
            client.doUpdateVisitedHistory(view, url, n);
        } else {
            super.doUpdateVisitedHistory(view, url, n);
        }
    }

    /**
     * With no delegate, WebViewClient's default sends dontResend, so the form is not posted again.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (client != null) {
            client.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (client != null) {
            client.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (client != null) {
            client.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * With no delegate, WebViewClient's default cancels the client certificate request.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (client != null) {
            client.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (client != null) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (client != null) {
            client.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * The host parameter here is the HTTP host name and shadows the ClientHost field of the same
     * name.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (client != null) {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (client != null) {
            client.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (client != null) {
            client.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * With no delegate, WebViewClient's default cancels the handler, so a page with a certificate
     * error does not load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (client != null) {
            client.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * A false result tells WebView the lost renderer was not handled, and the app process is then
     * ended.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (client != null) {
            return client.onRenderProcessGone(view, detail);
        } else {
            return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        if (client != null) {
            client.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (client != null) {
            client.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (client != null) {
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (client != null) {
            client.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * A null response from the delegate or the default lets WebView fetch the resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (client != null) {
            return client.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (client != null) {
            return client.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (client != null) {
            return client.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    /**
     * This overload does not consult the secure-link service; only the String overload below does.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (client != null) {
            return client.shouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // The secure-link service gets the first chance to take over the URL.
        if (SecLinkServiceImpl.getService(false).shouldIntercept(view, url)) {
            // True stops WebView from loading url and skips the delegate for this navigation.
            return true;
        } else {
            // Reached only when the service declines the URL.
            if (client != null) {
                return client.shouldOverrideUrlLoading(view, url);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
