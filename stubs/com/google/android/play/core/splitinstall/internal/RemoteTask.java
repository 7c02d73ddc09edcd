// Stand-in for Play Core's RemoteTask: one call to the remote split install service.
package com.google.android.play.core.splitinstall.internal;

public abstract class RemoteTask implements Runnable {
    /** The task source completed when the call fails. */
    public final Object remoteTaskCompletionSource;

    public RemoteTask(Object remoteTaskCompletionSource) {
        this.remoteTaskCompletionSource = remoteTaskCompletionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
