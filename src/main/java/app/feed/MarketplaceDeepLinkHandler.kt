/*
 * Opens the marketplace page for any link whose host is marketplace, using the URI only for
 * tracking. The page URL is the resolved marketplace address with the click time appended, passed
 * through buildMarketplaceUrl with an empty value and "reflow".
 */
package app.feed

import android.app.Activity
import android.net.Uri

class MarketplaceDeepLinkHandler : DeepLinkHandler() {

    override fun getRouteName(uri: Uri): String = "marketplace_detail"

    override fun handleUri(activity: Activity, uri: Uri, fromExternal: Boolean) {
        SchemaTracker.track("marketplace_detail", uri, fromExternal)
        var url = UrlFactory.appendClickStartTime(
            LynxUrlResolver.resolveUrl(UrlKey.MARKETPLACE),
            System.currentTimeMillis()
        )
        url = ShareUrlBuilder.buildMarketplaceUrl(url, "", "reflow")
        AppRouter.open(url)
    }

    override fun canHandle(host: String, path: String): Boolean = host == "marketplace"
}
