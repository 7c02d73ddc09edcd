package app.feed

import Y.ACallableS1S0000000_1
import android.app.Activity
import android.os.Looper
import com.ss.android.ugc.aweme.compliance.common.GeoBlockManager
import java.lang.ref.WeakReference

class PolicyNoticeHandler(@JvmField var activityRef: WeakReference<Activity>) : PopupRequestCallback {

    override fun onCancel() {
        // The policy-notice dialog is dismissed before the follow-up popup checks.
        DialogDefaults.defaultConfig.dismiss(PolicyNoticePriority.POLICY_NOTICE)
        // Popup checks are moved off the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.submit(ACallableS1S0000000_1(2))
        } else {
            PolicyPopupManager.checkPopups()
        }
    }

    override fun onRequest(params: Map<String, String>, callback: Function0<Unit>) {
        // A missing business is treated as an empty string.
        val business = params.get("business") ?: ""
        val geoBlockBusinesses = GeoBlockManager.geoBlockBusinesses
        // A business matching any geo-block entry cancels the request, and the callback is never
        // invoked.
        for (b in geoBlockBusinesses) {
            if (CharSequenceSearchUtils.containsText(business, b, false)) {
                onCancel()
                return
            }
        }
        val dialogConfig = DialogDefaults.defaultConfig
        // Falls back to the current activity once the weak reference is cleared. The cast then
        // requires a DialogHost (the app's activities); null or any other type throws.
        val activity = activityRef.get() ?: ActivityTracker.instance.getCurrentActivity()
        val host = activity as DialogHost
        val dialogRequest = DialogRequest(host)
        dialogRequest.eventType = AdEventType.POLICY_NOTICE
        dialogRequest.priority = PolicyNoticePriority.POLICY_NOTICE
        // The caller's callback is attached to the dialog request, not invoked here.
        dialogConfig.show(dialogRequest.withCallback(FunctionCallbackB(callback)))
    }

}
