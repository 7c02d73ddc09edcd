/*
 * Chooses how a detail link opens. Links that ChatLinkChecker flags get the navigation parameters
 * and extra tracking, and other links get a plain intent. Either way an intent is built by
 * SchemeIntents and returned to the caller.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri

class DetailSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        // Accepts the bare host "detail", or either of two "/detail/" prefixes formed by joining
        // host and path.
        return host == "detail"
                || (host + path).startsWith("aweme/detail/")
                || (host + path).startsWith("tuwen/detail/")
    }

    override fun getPageName(uri: Uri): String = "detail"

    override fun open(
        activity: Activity,
        uri: Uri,
        host: String,
        fromNotification: Boolean,
        navParams: DeepLinkParams,
    ): Intent? {
        // The chat-link branch logs "fyp_page" and passes navParams. Other links log "detail" and
        // pass no navParams.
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
