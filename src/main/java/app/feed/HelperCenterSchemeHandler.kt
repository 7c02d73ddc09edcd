/*
 * Opens the support site in the in-app webview with the current locale. No value from the incoming
 * uri is used, and nothing is tracked.
 */
package app.feed

import android.app.Activity
import android.net.Uri

class HelperCenterSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "helper_center"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        val helperUrl = Uri.parse("https://support.videoapp.example").buildUpon()
        // The navigation bar stays visible here ("0"), whereas the feedback page hides it.
        helperUrl.appendQueryParameter("hide_nav_bar", "0")
        helperUrl.appendQueryParameter("is_lite", "1")
        helperUrl.appendQueryParameter("lang", LocaleUtils.getCurrentLocale().toString())
        val webUrl = Uri.parse("aweme://webview").buildUpon()
        webUrl.appendQueryParameter("url", helperUrl.toString())
        SchemeRouter.route(webUrl.toString())
    }
}
