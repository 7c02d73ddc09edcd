/*
 * Install callback whose error path first runs the shared InstallCallback handling, then completes
 * the pending task with the int argument boxed as an Integer result instead of failing it.
 */
package com.google.android.play.core.splitinstall;

import app.feed.TaskResultSource;

import android.os.Bundle;

public final class ErrorInstallCallback extends InstallCallback {
    public ErrorInstallCallback(SplitInstallService splitInstallService, TaskResultSource taskCompletionSource) {
        super(splitInstallService, taskCompletionSource);
    }

    @Override // com.google.android.play.core.splitinstall.InstallCallback
    public final void onError(int i, Bundle bundle) {
        super.onError(i, bundle);
        this.taskCompletionSource.trySetResult(Integer.valueOf(i));
    }
}
