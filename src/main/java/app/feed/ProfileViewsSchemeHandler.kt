/*
 * Opens the profile-viewers page from a profile "/viewer" link. The page address is built from
 * fixed parameters plus the current time, and nothing from the incoming query is used.
 */
package app.feed

import android.app.Activity
import android.net.Uri

class ProfileViewsSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "profile" && path == "/viewer"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        val profileViewsUrl = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_VIEWS)).buildUpon()
        profileViewsUrl.appendQueryParameter("auth", "-1")
        profileViewsUrl.appendQueryParameter("exp", "1")
        profileViewsUrl.appendQueryParameter("enter_from", "outer_push")
        // The time is in epoch milliseconds and is taken at the moment of the click handling.
        profileViewsUrl.appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
        val url = profileViewsUrl.build().toString()
        SchemeRouter.route(url)
    }
}
