/*
 * Rewrites request URLs through a fixed host-to-host map read from a JSON object, and reports
 * itself unusable through isUsable. Request start and end are ignored.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class StaticDispatcher extends RouteStrategy {
    public Map<String, String> hostMap = new HashMap();

    @Override
    public final void onRequest(URLRequest urlRequest) {
    }

    @Override
    public final void onRequestEnd(String str, int i) {
    }

    @Override
    public final boolean isUsable() {
        return false;
    }

    public StaticDispatcher(JSONObject config) {
        super(DispatchStrategy.STATIC_DISPATCH_STRATEGY);
        if (config == null) {
            return;
        }
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            String optString = config.optString(next);
            // Pairs with an empty key or value are skipped; optString returns a non-string value
            // as its text form.
            if (!TextUtils.isEmpty(next) && !TextUtils.isEmpty(optString)) {
                this.hostMap.put(next, optString);
            }
        }
    }

    @Override
    public final String resolveUrl(Uri uri, RouteSummary dispatchResult) {
        String host = uri.getHost();
        String uri2 = uri.toString();
        String str = this.hostMap.get(host);
        if (!TextUtils.isEmpty(str)) {
            uri2 = uri2.replaceFirst(host, str);
        }
        return uri2;
    }
}
