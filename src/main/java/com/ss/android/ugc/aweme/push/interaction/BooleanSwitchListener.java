/*
 * A change listener that starts FCM token fetching and registration, with argument 4, when the new
 * value is true and PushInitializer reports itself stale.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.ChangeListener;
import app.feed.FcmRegistrar;
import app.feed.PushInitializer;

import android.content.Context;

public final class BooleanSwitchListener implements ChangeListener {
    public final Context context;

    public BooleanSwitchListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context = this.context;
        // The cast expects a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue() && PushInitializer.isStale()) {
            FcmRegistrar.fetchAndRegister(context, 4);
        }
    }
}
