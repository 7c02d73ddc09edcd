/*
 * One shared listener for universal popup events. It passes pause and resume to
 * DialogEventTracker, schedules a settings reload on request, sends error strings through
 * SchemeRouter and checks popups again after a dismissal.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import Y.ACallableS1S0000000_1

object PolicyEventListener : PopupActionListener {

    override fun onAction(action: UniversalPopupAction, params: MutableMap<String, String>) {
    }

    override fun onUrl(url: String) {
        if (url == "reload_settings") {
            // Handler() binds to the calling thread's Looper, so the delayed run after 500 ms
            // lands on that thread. Any other url is ignored.
            Handler().postDelayed(SettingsRefreshRunnable.INSTANCE, 500L)
        }
    }

    override fun onTrack(trackParams: MutableMap<String, String>) {
        DialogEventTracker.callback?.invoke(ConsentLifecycleState.PAUSE)
    }

    override fun onDismiss() {
        DialogEventTracker.callback?.invoke(ConsentLifecycleState.RESUME)
        DialogDefaults.defaultConfig.setType(AdEventType.POLICY_NOTICE)
        // Popup checks are moved off the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.submit(ACallableS1S0000000_1(2))
        } else {
            PolicyPopupManager.checkPopups()
        }
    }

    override fun onError(error: String) {
        SchemeRouter.instance.open(ActivityTracker.instance.getCurrentActivity(), error, null, null)
    }
}
