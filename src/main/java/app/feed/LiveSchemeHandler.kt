/*
 * Opens live links. First it records any user-to-live-key pair carried in the link, then lets the
 * live service try the uri. When the service handles the uri, no intent is returned. Otherwise an
 * intent for the main activity is returned, carrying whether the link came from a notification.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.ss.android.ugc.aweme.main.homepage.MainActivity

class LiveSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "live"
    }

    override fun open(
        activity: Activity,
        uri: Uri,
        host: String,
        fromNotification: Boolean,
        navParams: DeepLinkParams,
    ): Intent? {
        val liveService = LiveServiceProvider.getService()
        val userId = uri.getQueryParameter("user_id")
        val liveKey = uri.getQueryParameter(SchemeKeys.LIVE_KEY)
        // The pair is saved only when both values are non-empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(liveKey)) {
            UserIdMapper.getInstance().save(userId, liveKey)
        }
        val extras = Bundle()
        // Stored as the string "true" or "false", not as a boolean extra.
        extras.putString("from_notification", fromNotification.toString())
        // A true result from the live service means it consumed the link, so the caller receives
        // null.
        return if (liveService.handleLiveUri(activity, uri)) {
            null
        } else {
            Intent(activity, MainActivity::class.java).putExtras(extras)
        }
    }
}
