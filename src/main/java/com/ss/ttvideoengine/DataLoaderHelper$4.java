/*
 * Adapts a CopyTask to AVMDLCopyOperationListener so a finished copy's success flag, code and
 * message reach the task's listener, while file info events are dropped.
 */
package com.ss.ttvideoengine;

import app.feed.CopyTask;

import com.ss.mediakit.medialoader.AVMDLCopyOperationListener;
import com.ss.mediakit.medialoader.AVMDLFileInfo;

public final class DataLoaderHelper$4 implements AVMDLCopyOperationListener {
    public CopyTask L;

    public DataLoaderHelper$4(CopyTask task) {
        this.L = task;
    }

    @Override
    public final void onFileInfo(AVMDLFileInfo fileInfo) {
    }

    @Override
    public final void onCopyComplete(boolean success, int code, String message) {
        // The listener is read when the copy completes, so one set on the task after this adapter
        // was built still hears the result; a task with no listener drops it.
        if (this.L.listener != null) {
            this.L.listener.onComplete(success, code, message);
        }
    }
}
