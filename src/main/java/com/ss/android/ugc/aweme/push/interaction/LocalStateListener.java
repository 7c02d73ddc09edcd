/*
 * A change listener that runs a DeviceIdsReporter through PushInitializer.execute only when the
 * new value equals ProcessMode.Local.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.ChangeListener;
import app.feed.ProcessMode;
import app.feed.PushInitializer;

import android.content.Context;

public final class LocalStateListener implements ChangeListener {
    public final Context context;

    public LocalStateListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context = this.context;
        // Calling equals on the constant lets a null value fall through without throwing.
        if (ProcessMode.Local.equals(obj)) {
            PushInitializer.execute(new DeviceIdsReporter(context));
        }
    }
}
