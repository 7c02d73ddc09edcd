/*
 * Sends the user from publishing to the activity class returned by the home page service, and
 * decides whether a search-hashtag publish flow should close the activity that launched it. The
 * first method either hands the intent to the current top activity or starts the activity
 * directly. Both methods read the shared activity stack and keep no state of their own.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Intent
import app.lambda.IntentRunnable
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext

object PublishNavigator {

    @JvmStatic
    fun openPublishActivity(activity: FragmentActivity, shouldShowXmx: Boolean, clipDraft: Boolean) {
        // Set when any activity on the stack has the same canonical class name as the home
        // activity class; it is used only to add the main_activity_oncreate extra below.
        var alreadyHadMainActivity = false
        try {
            val homeActivityClass = HomePageServiceImpl.getHomePageService(false).getMainActivityClass()
            for (itActivity in ActivityStack.getActivityStack()) {
                if (itActivity.javaClass.canonicalName == homeActivityClass.canonicalName) {
                    alreadyHadMainActivity = true
                    break
                }
            }
            val intent = Intent(activity, homeActivityClass)
            intent.addFlags(603979776)
            intent.putExtra("extra_is_from_publish", shouldShowXmx)
            intent.putExtra("extra_is_from_replace_music", clipDraft)
            val topActivity = ActivityStack.getValidTopActivity()
            // An IntentHandler top activity that is not finishing gets the intent posted to it on
            // the main thread. The method then returns before main_activity_oncreate is added and
            // without calling startActivity.
            if (topActivity is IntentHandler) {
                if (!topActivity.isFinishing) {
                    ChatPermissions.get(activity).refresh()
                    MainThread.getMainHandler().post(IntentRunnable(intent, topActivity, 28))
                    return
                }
            }
            if (!alreadyHadMainActivity) {
                intent.putExtra("main_activity_oncreate", true)
            }
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            CreativeToolLog.error(e)
        }
    }

    @JvmStatic
    fun redirectFromSearchHashtag(activity: Activity?, context: PublishContext, didPublish: Boolean): Boolean {
        val target = 3
        // Threshold for HashtagSearchSwitch.getCount(): 3 after a publish, 2 otherwise. For
        // example, a count of 2 passes only when didPublish is false.
        val redirectCount = if (didPublish) target else 2
        if (context.mobParams.shootWay == "search_hashtag" && HashtagSearchSwitch.getCount() >= redirectCount) {
            if (didPublish) {
                ResourceCacheHolder.cache.channel<Any>("publish_from_search_hashtag").post(context.creativeInfo.creationId)
            }
            val topActivity = ActivityStack.getValidTopActivity()
            // Returns true only when the top activity is a SegmentCallbacks that is not finishing.
            // The given activity is finished only in that case, and a null activity still yields
            // true.
            if (topActivity != null && topActivity is SegmentCallbacks && !topActivity.isFinishing()) {
                if (activity != null) {
                    activity.finish()
                }
                return true
            }
            return false
        }
        return false
    }
}
