/*
 * When no touch is in progress on the record layout, this tells the layout's record listener that
 * recording is idle, sets the layout's status to 2 and asks for a redraw; during a touch it does
 * nothing.
 */
package com.ss.android.ugc.aweme.creativetool.record.view;

import app.feed.RecordLayout;

import android.view.View;

public final class RecordLayoutIdleRunnable implements Runnable {
    public RecordLayout layout;

    public RecordLayoutIdleRunnable(RecordLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        // A run that lands while a touch is busy is simply dropped. Nothing here schedules it
        // again.
        if (!layout.isTouchBusy) {
            layout.recordListener.onRecordIdle();
            layout.setStatus(2);
            View view = layout;
            try {
                // If invalidate throws, the exception only prints a stack trace and is not passed
                // to the caller.
                view.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
