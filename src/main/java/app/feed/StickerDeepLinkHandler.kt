/*
 * Opens the effect aggregation page for sticker links, passing the last path segment as the
 * effect_id query parameter. A path ending in "42" gives effect_id=42, and with no path segment
 * the parameter is added with an empty value.
 */
package app.feed

import android.app.Activity
import android.net.Uri

class StickerDeepLinkHandler : DeepLinkHandler() {

    override fun handleUri(activity: Activity, uri: Uri, fromExternal: Boolean) {
        val stickerId = uri.lastPathSegment
        var url = UrlFactory.appendClickStartTime(
            LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_EFFECT),
            System.currentTimeMillis()
        )
        val id = stickerId ?: ""
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("effect_id", id)
        url = builder.toString()
        // Tracked as prop_page before the page opens.
        SchemaTracker.track("prop_page", uri, fromExternal)
        AppRouter.open(url)
    }

    override fun canHandle(host: String, path: String): Boolean =
        host == "stickers" || host == "sticker"
}
