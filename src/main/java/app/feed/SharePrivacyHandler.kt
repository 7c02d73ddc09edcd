/*
 * Handles a share event in two steps. First it logs a share action when the event's aweme_id
 * matches the aweme of the top activity. Then, for "copy" or "chat_merge", it tries the link
 * privacy dialog at once. For any other platform, it defers the dialog to the next resume of this
 * activity.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.linkbased.privacy_setting.service.LinkPrivacyService

class SharePrivacyHandler(val activity: FragmentActivity) : EventBusSubscriber {
    fun updatePrivacyIfTopActivity() {
        // Nothing is shown unless this activity is the one the tracker reports as current.
        if (activity != ActivityTracker.instance.currentActivity) return
        LinkPrivacyService.getInstance().showPrivacyDialog(activity, true)
    }

    override fun onEvent(event: Event) {
        val awemeId = event.params?.getString("aweme_id")
        if (!awemeId.isNullOrEmpty()) {
            val aweme = AwemeProviderRegistry.getAwemeForActivity(ActivityStack.getTopActivity())
            if (awemeId == aweme?.aid) {
                UserActionTracker.logAction(awemeId, null, UserActionType.SHARE, TriStateFlag.TRUE)
            }
        }
        val result = event.params?.getString("platform")
        if (result == "copy" || result == "chat_merge") {
            updatePrivacyIfTopActivity()
        } else {
            // Each such event registers a new callback on the application.
            activity.getApplication()
                .registerActivityLifecycleCallbacks(TargetActivityLifecycleCallback(this))
        }
    }
}
