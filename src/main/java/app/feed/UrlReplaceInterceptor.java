/*
 * Chain step that fills placeholders in the request URL from the event's urlParams.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Map;

public final class UrlReplaceInterceptor extends BaseInterceptor {
    public UrlReplaceInterceptor(NetworkDispatcher owner) {
        super(owner);
    }

    // Replaces each placeholder key found in the URL with its URL-encoded value.
    @Override
    public final RequestInput prepareRequest(RequestInput request) {
        // The event must be non-null, because this read is outside the try. A null map passes the
        // request through unchanged.
        String url = request.url;
        Map<String, String> params = request.event.urlParams;
        if (params == null) {
            super.prepareRequest(request);
            return request;
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (url.contains(entry.getKey())) {
                    String val = StringCodec.urlEncode(entry.getValue());
                    if (!TextUtils.isEmpty(val)) {
                        url = url.replace(entry.getKey(), val);
                    }
                }
            }
            RequestBuilder builder = request.builder;
            builder.url = url;
            return new RequestInput(builder);
        } catch (Throwable e2) {
            super.prepareRequest(request);
            return request;
        }
    }
}
