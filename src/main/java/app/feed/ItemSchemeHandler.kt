/*
 * Handles links with the host "item" the same way DetailSchemeHandler handles detail links. Its
 * only difference is that it matches just this one host.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ItemSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "item"
    }

    override fun getPageName(uri: Uri): String = "detail"

    override fun open(
        activity: Activity,
        uri: Uri,
        host: String,
        fromNotification: Boolean,
        navParams: DeepLinkParams,
    ): Intent? {
        // Links flagged by ChatLinkChecker are tracked as "fyp_page", reported to
        // DeeplinkEventReporter and built with navParams. All other links are tracked as "detail"
        // and built without navParams.
        return if (!ChatLinkChecker.isChatLink(uri, host, fromNotification)) {
            SchemaTracker.track("detail", uri, fromNotification)
            SchemeIntents.build(activity, uri, host, fromNotification)
        } else {
            SchemaTracker.track("fyp_page", uri, fromNotification)
            DeeplinkEventReporter.reportDeeplinkToFyp(fromNotification)
            SchemeIntents.build(activity, uri, host, fromNotification, navParams)
        }
    }
}
