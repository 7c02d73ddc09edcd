/*
 * Rewrites a lynxview link into the app's own lynxview route, copying the incoming query after
 * filtering it. If a particular activity has not yet been created, the main screen is routed first
 * so that it sits under the new page.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils

class LynxViewSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "lynxview"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        val builder = Uri.parse("aweme://lynxview").buildUpon()
        val url = uri.getQueryParameter("url") ?: ""
        if (!ActivityTracker.specialActivityCreated) {
            // Runs before the empty-url check, so a link without "url" can still open the main
            // screen.
            SchemeRouter.route(activity, "aweme://main", null, null)
        }
        if (TextUtils.isEmpty(url)) {
            return
        }
        // For example, "?url=A&title=B" becomes "surl=A&title=B", unless A counts as third-party
        // or a key is on the blacklist.
        for (key in uri.queryParameterNames) {
            var paramKey = key
            val paramValue = uri.getQueryParameter(key)
            var isThirdParty = false
            if (TextUtils.equals(key, "url") || TextUtils.equals(key, "surl")) {
                if (TextUtils.equals(key, "url")) {
                    paramKey = "surl"
                }
                // A third-party value under "url" or "surl" is dropped, while the other parameters
                // still go through.
                if (ThirdPartyUrlChecker.isThirdParty(paramValue)) {
                    isThirdParty = true
                }
            }
            val blacklist = LynxCommandBlacklist.blacklist
            // While the blacklist is null, no parameter is copied, and the route opens with an
            // empty query.
            if (blacklist != null && !ArrayUtils.contains(blacklist, paramKey) && !isThirdParty) {
                builder.appendQueryParameter(paramKey, paramValue)
            }
        }
        SchemeRouter.route(activity, builder.toString(), null, null)
    }
}
