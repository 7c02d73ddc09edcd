/*
 * An application-wide lifecycle callback that watches only the owner's activity. When that
 * activity resumes, the callback tries the privacy dialog and unregisters itself. When the
 * activity is destroyed first, it unregisters without showing anything.
 */
package app.feed

import android.app.Activity

class TargetActivityLifecycleCallback(var owner: SharePrivacyHandler) :
    ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity != owner.activity) return
        // This still checks the tracker's current activity. If that check fails at resume, no
        // dialog appears, but the callback is removed anyway.
        owner.updatePrivacyIfTopActivity()
        activity.getApplication().unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity != owner.activity) return
        activity.getApplication().unregisterActivityLifecycleCallbacks(this)
    }
}
