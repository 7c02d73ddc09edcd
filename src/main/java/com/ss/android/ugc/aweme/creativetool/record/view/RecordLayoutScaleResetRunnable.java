/*
 * Animates the record layout's scale back to 1.0 on both axes over 100 ms, starting from whatever
 * scale the view has when run.
 */
package com.ss.android.ugc.aweme.creativetool.record.view;

import app.feed.RecordLayout;

public final class RecordLayoutScaleResetRunnable implements Runnable {
    public RecordLayout layout;

    public RecordLayoutScaleResetRunnable(RecordLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        // If the view is already at scale 1.0, the animation still starts but changes nothing
        // visible.
        layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
    }
}
