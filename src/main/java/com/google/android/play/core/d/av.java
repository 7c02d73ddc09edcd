/*
 * Adapter that starts an IntentSender for a result from the stored Activity, with no fill-in
 * intent and zero flags, so the result returns to that Activity under the given request code.
 */
package com.google.android.play.core.d;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.common.a;

public final class av implements a {
    public Activity L;

    public av(Activity activity) {
        this.L = activity;
    }

    @Override
    public final void L(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException {
        L.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0);
    }
}
