/*
 * A push avoidance rule that matches, with result AVOID_BY_SHOOTING, while creation or chat
 * screens are in front. matches returns true when the home page service reports the creation page
 * showing, when a FragmentActivity passes the ChatPermissions check, or when the foreground
 * activity's class is one of excludedActivityNames. With no primary activity it returns false
 * before any other check.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.IHomePageService

class CreationPageBlocker(
) : AvoidanceRule(AvoidResult.AVOID_BY_SHOOTING) {

    override fun matches(message: InnerPushMessage): Boolean {
        val foregroundActivity = ActivityTracker.instance.primaryActivity ?: return false
        val serviceImpl: IHomePageService? = HomePageServiceImpl.getHomePageService(false)
        // A null service from getHomePageService(false) counts as not showing, because the result
        // is compared with true.
        if (serviceImpl?.isCreationPageShowing() == true) {
            return true
        }
        if (foregroundActivity is FragmentActivity && ChatPermissions.forActivity(foregroundActivity).check()) {
            return true
        }
        for (activityName in excludedActivityNames) {
            // Full class names are compared exactly, so a subclass of a listed activity does not
            // match.
            if (foregroundActivity.componentName.className == activityName) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val excludedActivityNames = arrayOf(
            "com.ss.android.ugc.aweme.creativetool.CreationActivity",
            "com.ss.android.ugc.aweme.creativetool.music.MusicActivity",
            "com.ss.android.ugc.aweme.creativetool.cover.ToolsCoverActivity",
            "com.ss.android.ugc.aweme.creativetool.preview.ToolsPreviewActivity",
            "com.ss.android.ugc.aweme.creativetool.publish.ToolsPublishActivity",
            "com.ss.android.ugc.aweme.creativetool.draft.DraftActivity"
        )
    }

}
