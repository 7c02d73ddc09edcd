/*
 * Adapts an Activity to interface a, so an intent sender can be started for a result from that
 * activity.
 */
package com.google.android.play.core.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.common.a;

public final class j implements a {
  public Activity L;

  public j(Activity activity) {
    this.L = activity;
  }

    @Override
    public final void L(IntentSender intentSender, int initValue) {
        try {
            // The int is the request code that the activity receives in its result callback;
            // fill-in intent, flags and options are left empty.
            this.L.startIntentSenderForResult(intentSender, initValue, null, 0,
                0, 0, null);
        } catch (Throwable thrown) {
            // startIntentSenderForResult declares a checked SendIntentException; sneakyThrow
            // rethrows it unchanged without L having to declare it, and this throw is never
            // reached normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable leaves as its own type.
        throw (T) thrown;
    }
}
