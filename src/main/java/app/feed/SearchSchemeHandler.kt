/*
 * Turns a search link into the in-app search results page. It picks a query, tags the entry source
 * as notification or deeplink, and passes the capture time to ShareUrlBuilder.
 */
package app.feed

import android.app.Activity
import android.net.Uri

class SearchSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "search"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        // Captured before tracking so that the time reflects when the link was handled.
        val searchTime = System.currentTimeMillis()
        val displayKeyword = uri.getQueryParameter("display_keyword")
        val keyword = uri.getQueryParameter("keyword")
        // A non-empty display_keyword wins over keyword. If both are missing, the query becomes ""
        // below.
        val query = if (displayKeyword != null && displayKeyword.length != 0) {
            displayKeyword
        } else {
            keyword
        }
        SchemaTracker.track("search_result", uri, fromNotification)
        val cameraUrl = ShareUrlBuilder.buildSearchUrl(
            if (fromNotification) "notification" else "deeplink",
            "",
            query ?: "",
            "",
            searchTime.toString(),
            1,
            null,
            "related_search_anchor_v2",
            null,
            null,
            false,
            "searchResult",
            null,
            DisplayModeFlags.isMode2or4()
        )
        SchemeRouter.route(cameraUrl)
    }
}
