/*
 * Turns a challenge or tag deep link into a challenge page URL and opens it through AppRouter. The
 * identifier and commerce flag come from the URI, the visit is tracked, and the URL is built from
 * the resolved aggregation address stamped with the click time.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils

class ChallengeDeepLinkHandler : DeepLinkHandler() {

    override fun getRouteName(uri: Uri): String = "challenge_detail"

    override fun handleUri(activity: Activity, uri: Uri, fromExternal: Boolean) {
        val isDetailPath = !TextUtils.isEmpty(uri.path) && uri.path?.startsWith("/detail/") == true
        // True for "1" or any casing of "true"; a missing parameter gives false.
        val isCommerce = TextUtils.equals(uri.getQueryParameter("is_commerce"), "1") ||
                "true".equals(uri.getQueryParameter("is_commerce"), ignoreCase = true)
        var cid: String? = if (isDetailPath) uri.lastPathSegment else uri.getQueryParameter("id")
        if (cid == null) cid = ""
        var cname = ""
        // A numeric identifier stays as cid, and anything else moves to cname and clears cid. For
        // example, '?id=dance' gives cid "" and cname "dance", while '/detail/123' gives cid
        // "123". An empty value also fails parsing, so both end up empty.
        try {
            java.lang.Long.parseLong(cid)
        } catch (nfe: NumberFormatException) {
            cname = cid
            cid = ""
        }
        SchemaTracker.track("challenge_detail", uri, fromExternal)
        val url = ShareUrlBuilder.buildChallengeUrl(
            UrlFactory.appendClickStartTime(LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_CHALLENGE), System.currentTimeMillis()),
            cid!!, "", "", cname, isCommerce, "0"
        )
        AppRouter.open(url)
    }

    override fun canHandle(host: String, path: String): Boolean =
        host == "tag" || host == "challenge"
}
