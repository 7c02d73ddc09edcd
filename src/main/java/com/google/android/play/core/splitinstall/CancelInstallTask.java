/*
 * Asks the remote split-install service to cancel one install session and settles
 * taskCompletionSource from the outcome. execute reads the binder and package name from service
 * and sends the session id with a fresh options bundle. It passes a SuccessInstallCallback, which
 * resolves the task with null on success. A RemoteException instead logs the id and fails the
 * task.
 */
package com.google.android.play.core.splitinstall;

import app.feed.TaskResultSource;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.splitinstall.internal.RemoteTask;
import com.google.android.play.core.splitinstall.internal.SplitInstallRemoteService;

public final class CancelInstallTask extends RemoteTask {
    public SplitInstallService service;
    public int sessionId;
    public TaskResultSource taskCompletionSource;

    public CancelInstallTask(SplitInstallService splitInstallService, TaskResultSource remoteTaskCompletionSource, int sessionId, TaskResultSource taskCompletionSource) {
        // The separate remoteTaskCompletionSource goes to RemoteTask, while the caller-facing
        // result is set through taskCompletionSource.
        super(remoteTaskCompletionSource);
        this.service = splitInstallService;
        this.sessionId = sessionId;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // com.google.android.play.core.splitinstall.internal.RemoteTask
    public final void execute() {
        try {
            IInterface remoteService = this.service.connection.service;
            String packageName = this.service.packageName;
            Bundle bundle = SplitInstallService.newOptionsBundle();
            SuccessInstallCallback successInstallCallback = new SuccessInstallCallback(this.service, this.taskCompletionSource);
            int sessionId = this.sessionId;
            ((SplitInstallRemoteService) remoteService).cancelInstall(packageName, sessionId, bundle, successInstallCallback);
        } catch (RemoteException e) {
            SplitInstallService.logger.error("cancelInstall(%d)", Integer.valueOf(this.sessionId));
            // Wrapping keeps the remote failure as the cause, so callers see it through the task
            // rather than as an exception thrown from execute.
            this.taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
