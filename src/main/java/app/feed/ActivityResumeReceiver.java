/*
 * Broadcast receiver tied to one activity and one lifecycle callback, both set in the constructor.
 * Each broadcast may first start the local push check, then passes a resume to the callback for
 * that activity.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActivityResumeReceiver extends BroadcastReceiver {
    public ExitAppLifecycleCallback callback;
    public BaseProcessorActivity activity;

    public ActivityResumeReceiver(ExitAppLifecycleCallback exitAppLifecycleCallback, BaseProcessorActivity activity) {
        this.callback = exitAppLifecycleCallback;
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public final void  onReceive(Context context, Intent intent) {
        // The push check needs all three conditions: the main process, an active audio session,
        // and a session not yet reported. It runs even when the activity is finishing.
        if (MainProcessUtils.isMainProcess(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.reported) {
            LocalPushCheckScheduler.startCheck();
        }
        // Skip the callback once the activity is finishing
        if (!this.activity.isFinishing()) {
            this.callback.onResume(this.activity);
        }
    }
}
