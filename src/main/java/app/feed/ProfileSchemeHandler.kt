/*
 * Opens a user profile from a profile link. It reads the user identifiers, builds the profile
 * address with ShareUrlBuilder, logs whether the profile is the viewer's own, and logs an extra
 * event for QR-scan entries before routing.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

class ProfileSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        // This check also accepts the "/viewer" path that ProfileViewsSchemeHandler matches.
        return host == "profile"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        // A missing parameter becomes "". "uid" is consulted only when "id" is missing or empty.
        val secUid = uri.getQueryParameter("sec_user_id") ?: ""
        var userId = uri.getQueryParameter("id") ?: ""
        if (userId.isEmpty()) {
            userId = uri.getQueryParameter("uid") ?: ""
        }
        val uniqueId = uri.getQueryParameter("unique_id") ?: ""
        val profileUrl = ShareUrlBuilder.buildProfileUrl(
            LynxUrlResolver.resolveUrl(UrlKey.PROFILE)!!, userId, null, uniqueId, secUid, null
        )
        // A link with no id compares "" with the logged-in user id, so it counts as the viewer's
        // own only when that id also equals "".
        if (TextUtils.equals(userId, AccountManager.getAccountService().getUserId())) {
            SchemaTracker.track("personal_homepage", uri, fromNotification)
        } else {
            SchemaTracker.track("others_homepage", uri, fromNotification)
        }
        if ("scan_code" == uri.getQueryParameter("utm_source")) {
            val eventParam = LinkedHashMap<String, String>()
            eventParam["enter_from"] = "scan"
            eventParam["enter_method"] = "others_cam"
            eventParam["to_user_id"] = userId
            // Added last, so extra parameters with the same names override the three values above.
            eventParam.putAll(ProtectionServiceImpl.getInstance().getExtraParams())
            AppLogEventTracker.logMap("enter_personal_detail", eventParam)
        }
        SchemeRouter.route(profileUrl)
    }
}
