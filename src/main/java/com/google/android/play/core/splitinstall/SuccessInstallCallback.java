/*
 * Install callback whose success path first runs the shared InstallCallback handling, then
 * completes the pending task with a null result. Waiting callers learn only that the call
 * succeeded, not its int or Bundle.
 */
package com.google.android.play.core.splitinstall;

import app.feed.TaskResultSource;

import android.os.Bundle;

public final class SuccessInstallCallback extends InstallCallback {
    public SuccessInstallCallback(SplitInstallService splitInstallService, TaskResultSource taskCompletionSource) {
        super(splitInstallService, taskCompletionSource);
    }

    @Override // com.google.android.play.core.splitinstall.InstallCallback
    public final void onSuccess(int i, Bundle bundle) {
        super.onSuccess(i, bundle);
        this.taskCompletionSource.trySetResult(null);
    }
}
