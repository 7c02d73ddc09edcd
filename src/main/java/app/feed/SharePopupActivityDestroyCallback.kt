/*
 * Dismisses the dialog when the dialog's own activity is destroyed, then unregisters itself. Other
 * activities' destruction is ignored.
 */
package app.feed

import android.app.Activity

/**
 * 对应 activity 销毁时关闭弹窗并注销自身
 */
class SharePopupActivityDestroyCallback(var dialog: SharePopupDialog) : ActivityLifecycleAdapter() {
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity != dialog.activity) return
        dialog.dismiss()
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }
}
