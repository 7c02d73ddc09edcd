package com.google.android.play.core.splitinstall;

import app.feed.TaskResultSource;

import android.os.Bundle;

/**
 * The answer channel of one request to the split install service. The subclasses complete the
 * request's task from the answer they handle.
 */
public class InstallCallback {
    public final SplitInstallService service;
    public final TaskResultSource taskCompletionSource;

    public InstallCallback(SplitInstallService service, TaskResultSource taskCompletionSource) {
        this.service = service;
        this.taskCompletionSource = taskCompletionSource;
    }

    /** Common handling of a success answer: the request is over, so the binding is dropped. */
    public void onSuccess(int code, Bundle bundle) {
        service.connection.service = null;
    }

    /** Common handling of an error answer: the request is over, so the binding is dropped. */
    public void onError(int code, Bundle bundle) {
        service.connection.service = null;
    }
}
