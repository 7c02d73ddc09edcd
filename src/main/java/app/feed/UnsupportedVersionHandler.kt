/*
 * Checks whether a deep link asks for a newer app version and sends the user to the main page
 * either way, finishing the current activity. resolve keeps the toast resource id at 0 unless the
 * link's host is marketplace and sinceVersionCode exceeds the app's version code. A non-zero id
 * then rides along as a query parameter or an intent extra.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject

/**
 * Opens the main page instead of the link, adding an unsupported-version toast
 * when a marketplace link requires a newer version code.
 */
class UnsupportedVersionHandler : BaseDeepLinkResolver() {

    companion object {
        /** Whether the link's sinceVersionCode is newer than the app's version code. */
        @JvmStatic
        fun needsNewerVersion(uri: Uri): Boolean {
            // Missing or non-integer values return false; with version code 300 and
            // sinceVersionCode 310 it returns true.
            val sinceVersionCode = uri.getQueryParameter("sinceVersionCode")?.toIntOrNull() ?: return false
            return AppContext.getVersionInfo().versionCode.toInt() < sinceVersionCode
        }
    }

    override fun resolve(params: DeepLinkParams, extras: HashMap<String, Any>): Pair<Boolean, String> {
        val activity: Activity = params.activity
        val uri: Uri = params.uri

        var toastResId = 0
        // A non-numeric sinceVersionCode makes toInt throw; the empty catch leaves toastResId at
        // 0, so no toast is added.
        try {
            val messageContainer = JSONObject()
            messageContainer.put("open_url", uri.toString())

            val sinceVersionCode = uri.getQueryParameter("sinceVersionCode")
            if (sinceVersionCode != null) {
                val minVersion = sinceVersionCode.toInt()
                val currentVersion = AppContext.getVersionInfo().versionCode.toInt()
                if (currentVersion < minVersion && uri.host == "marketplace") {
                    toastResId = R.string.dl7
                }
            }
        } catch (e: Exception) {}

        if (!ActivityTracker.specialActivityCreated) {
            val biggerUri = Uri.parse("aweme://main")
            val alteredBuilder = biggerUri.buildUpon()
            if (toastResId > 0) {
                alteredBuilder.appendQueryParameter("extra_deeplink_unsupport_toast", "$toastResId")
            }
            SchemeRouter.open(activity, alteredBuilder.build().toString(), null, null)
        } else {
            val intent: Intent = IntentFactory.create(activity)
            if (toastResId > 0) {
                intent.putExtra("extra_deeplink_unsupport_toast", "$toastResId")
            }
            activity.startActivity(intent)
        }
        activity.finish()
        return Pair(success, message)
    }
}
