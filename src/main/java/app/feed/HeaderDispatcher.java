/*
 * Request-header strategy: the constructor copies string pairs from a JSON object into headers,
 * and onRequest appends them to each request's header list. URLs pass through unchanged, and
 * isUsable reports false.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeaderDispatcher extends RouteStrategy
{

    public Map<String, String> headers;

    public HeaderDispatcher(JSONObject paramJSONObject)
    {
        super(DispatchStrategy.REQUEST_HEADER_DISPATCH_STRATEGY);
        headers = new HashMap();

        // A null config leaves headers empty, so onRequest adds nothing.
        if (paramJSONObject == null) {
            return;
        }
        Iterator<String> localIterator = paramJSONObject.keys();
        while (localIterator.hasNext())
        {
            String str1 = localIterator.next();
            String str2 = paramJSONObject.optString(str1);
            // Pairs with an empty key or an empty optString value are dropped.
            if (!TextUtils.isEmpty(str1))
            {
                boolean bool = TextUtils.isEmpty(str2);
                if (!bool) {
                    headers.put(str1, str2);
                }
            }
        }
    }

    @Override
    public final void onRequestEnd(String url, int paramInt) {

    }

    @Override
    public final String resolveUrl(Uri paramUri, RouteSummary paramDispatchRecord) {

        // Routing is left alone; this strategy only changes headers.
        return paramUri.toString();
    }

    @Override
    public final void onRequest(URLRequest paramRequest) {
        // Headers are appended only when the request already has a list. Existing entries with the
        // same name are not removed, and HashMap iteration decides the append order.
        if (paramRequest.mHeaders != null) {

            Iterator<Map.Entry<String, String>> localIterator = headers.entrySet().iterator();

            while (localIterator.hasNext())
            {
                Map.Entry<String, String> localEntry = (Map.Entry<String, String>) localIterator.next();
                List<HttpHeader> localList = paramRequest.mHeaders;

                localList.add(new HttpHeader(localEntry.getKey(), localEntry.getValue()));

            }
        }

    }

    @Override
    public final boolean isUsable() {
        return false;
    }


}
