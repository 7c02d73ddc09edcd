/*
 * Reacts to the referrer service connection. On success it queues an InstallReferrerReadTask on
 * TaskExecutor. On a failed setup or a disconnection it reports an empty referrer to the connect
 * task's callback.
 */
package app.feed;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public InstallReferrerConnectTask connectTask;

    public InstallReferrerListener(InstallReferrerConnectTask task) {
        this.connectTask = task;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int result) {
        // Zero is the install referrer library's OK response. Every other response code falls
        // through to the empty referrer.
        if (result == 0) {
            InstallReferrerConnectTask task = this.connectTask;
            InstallReferrerCallback cb = task.callback;
            TaskExecutor.submit(new InstallReferrerReadTask(cb));
            return;
        }
        InstallReferrerConnectTask task2 = this.connectTask;
        InstallReferrerCallback cb2 = task2.callback;
        InstallReferrerHelper.notifyReferrer(cb2, "");
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerConnectTask task = this.connectTask;
        InstallReferrerCallback cb = task.callback;
        InstallReferrerHelper.notifyReferrer(cb, "");
    }
}
