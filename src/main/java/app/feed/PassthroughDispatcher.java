/*
 * Strategy with id UNKNOWN_DISPATCH_STRATEGY that leaves each request alone: resolveUrl returns
 * the URL text as given, the request hooks do nothing, and isUsable reports false.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

/**不进行分发，纯转发策略*/
public final class PassthroughDispatcher extends RouteStrategy {

    public PassthroughDispatcher() {
        super(DispatchStrategy.UNKNOWN_DISPATCH_STRATEGY);
    }

    @Override
    public final void onRequestEnd(String paramString, int paramInt) {

    }

    @Override
    public final void onRequest(URLRequest paramRequest) {

    }

    @Override
    public final String resolveUrl(Uri paramUri, RouteSummary paramDispatchRecord) {

        return paramUri.toString();
    }

    @Override
    public final boolean isUsable() {

        return false;
    }

}
