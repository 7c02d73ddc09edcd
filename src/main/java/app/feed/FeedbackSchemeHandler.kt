/*
 * Turns a feedback_input link into an in-app webview that shows the feedback page. The page's
 * language follows the current locale, and any feedback_id from the link is carried along.
 */
package app.feed

import android.app.Activity
import android.net.Uri

class FeedbackSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "feedback_input"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        val feedbackUrl = Uri.parse("https://www.videoapp.example/falcon/fe_app_common/faq/feedback/").buildUpon()
        feedbackUrl.appendQueryParameter("hide_nav_bar", "1")
        feedbackUrl.appendQueryParameter("is_lite", "1")
        feedbackUrl.appendQueryParameter("lang", LocaleUtils.getCurrentLocale().toString())
        val feedbackId = uri.getQueryParameter("feedback_id")
        // A missing feedback_id is simply left out, and an empty one is still passed on.
        if (feedbackId != null) {
            feedbackUrl.appendQueryParameter("feedback_id", feedbackId)
        }
        val webUrl = Uri.parse("aweme://webview").buildUpon()
        // Uri.Builder percent-encodes the whole page address, so its own query survives as the
        // single "url" value.
        webUrl.appendQueryParameter("url", feedbackUrl.toString())
        SchemeRouter.route(webUrl.toString())
    }
}
