/*
 * Opens a profile page built from the last path segment of the link. It first logs which kind of
 * homepage was opened and, for scanned QR codes, an extra entry event. Push-labelled links add
 * recommendation extras to the profile URL.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

/**
 * Opens a user's profile page from a `user/profile/<uid>` link.
 */
class UserProfileHandler : BaseDeepLinkHandler() {

    override fun matches(host: String, path: String): Boolean {
        // Host and path are joined before matching: host "user" with path "/profile/42" gives
        // "user/profile/42", which matches.
        return (host + path).startsWith("user/profile/")
    }

    override fun handle(activity: Activity, uri: Uri, isFromSDK: Boolean) {
        // Extract uid from the last path segment
        val paths = uri.pathSegments
        val uid: String
        // At least two path segments are needed; otherwise the uid is empty.
        if (paths != null && paths.size > 1) {
            uid = paths[paths.size - 1]
        } else {
            uid = ""
        }
        // Anything from the first dot on is dropped, so "42.html" becomes "42"; a dot at index 0
        // leaves the uid unchanged.
        val strippedUid = if (uid.indexOf(".") > 0) uid.substring(0, uid.indexOf(".")) else uid

        // Determine if this is a push notification user profile link
        val isPush = FeatureFlags.isEnabled() &&
            ("click_push_user" == uri.getQueryParameter("gd_label"))

        val extras = LinkedHashMap<String, String>()
        // Query values are copied as they are, so missing parameters go in as null.
        if (isPush) {
            extras["suggested"] = "1"
            extras["rec_type"] = uri.getQueryParameter("rec_type")
            extras["follow_type"] = uri.getQueryParameter("follow_type")
            extras["relation_type"] = uri.getQueryParameter("relation_type")
            extras["to_user_id"] = uri.getQueryParameter("to_user_id")
            extras["enter_from"] = uri.getQueryParameter("enter_from")
        }

        // Throws if the profile URL key resolves to null.
        val userProfileUrl = ShareUrlBuilder.buildProfileUrl(
            LynxUrlResolver.resolveUrl(UrlKey.PROFILE)!!,
            strippedUid, null, "", "", extras
        )

        val currentUid = AccountManager.getInstance().uid
        // Comparing with the signed-in uid picks the tracking label.
        if (TextUtils.equals(strippedUid, currentUid)) {
            SchemaTracker.track("personal_homepage", uri, isFromSDK)
        } else {
            SchemaTracker.track("others_homepage", uri, isFromSDK)
        }

        // QR code intercept
        val utmSource = uri.getQueryParameter("utm_source")
        if (utmSource == "scan_code") {
            val qrParams = LinkedHashMap<String, String>()
            qrParams["enter_from"] = "scan"
            qrParams["enter_method"] = "others_cam"
            qrParams["to_user_id"] = strippedUid
            qrParams.putAll(ProtectionServiceImpl.getService().getExtraParams())
            EventTracker.logMap("enter_personal_detail", qrParams)
        }

        SchemeRouter.open(userProfileUrl)
    }
}
