/*
 * Final chain step that does the transfer: it prepares the request and calls execute itself
 * instead of chain.proceed, so no later interceptor runs. Settings come from owner.requestState.
 * The constructor leaves owner null, so it must be assigned before prepareRequest or intercept
 * runs.
 */
package app.feed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionInterceptor extends BaseInterceptor {
    public ConnectionInterceptor() { super(null); }

    /**
     * A null request yields null. Otherwise the URL is rewritten when the settings ask for it. For
     * every subclass except HttpExecutor, the event's extra also gets custom_net=1, and the extra
     * is created first if it is absent.
     */
    @Override
    public final RequestInput prepareRequest(RequestInput request) {
        RequestInput so = request;
        if (so == null) return null;
        String origUrl = so.url;
        ChannelSettings settings = this.owner.requestState;
        boolean isHttpExecutor = this instanceof HttpExecutor;
        if (settings != null && settings.rewriteUrls) {
            origUrl = UrlUtils.transform(origUrl, !isHttpExecutor);
        }
        if (!isHttpExecutor) {
            TrackingEvent base = so.event;
            if (base != null) {
                JSONObject jo = base.extra;
                if (jo == null) {
                    jo = new JSONObject();
                    base.extra = jo;
                }
                try {
                    jo.putOpt("custom_net", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        RequestBuilder builder = so.builder;
        builder.url = origUrl;
        return new RequestInput(builder);
    }

    /**
     * The timeout is 10000 ms when there are no settings. Redirects are followed unless the host
     * is non-empty, settings exist and noRedirectHosts lists the host; for example, a listed host
     * a.com gives false.
     */
    @Override
    public final RequestResult intercept(RequestChain chain) {
        RequestInput request = this.prepareRequest(chain.getRequest());
        String url = request.url;
        ChannelSettings config = this.owner.requestState;
        int timeout = 10000;
        if (config != null) {
            timeout = config.timeoutMillis;
        }
        String host = UrlUtils.getHost(url);
        boolean isWhitelisted = TextUtils.isEmpty(host) || config == null || !config.noRedirectHosts.contains(host);
        RequestResult result = execute(request, timeout, isWhitelisted);
        this.postProcess(result);
        return result;
    }

    /**
     * This version always throws, so a subclass such as HttpExecutor must supply the transfer.
     */
    public RequestResult execute(RequestInput request, int timeout, boolean enableRedirect) {
        throw new RuntimeException("");
    }
}
