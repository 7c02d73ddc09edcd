/*
 * Implements c_2 by forwarding every call to one of two managers, chosen again on each call. LBL()
 * reads the third provider: a non-null value selects the manager from the second provider, and
 * null selects the first. Because the choice is made per call, two calls in a row can reach
 * different managers if the third provider's value changes between them.
 */
package com.google.android.play.core.d;

import app.feed.Task;

import android.app.Activity;
import android.content.IntentSender;

import java.util.Set;

public final class ah implements c_2 {

    public final com.google.android.play.core.d.a.av L;
    public final com.google.android.play.core.d.a.av LB;
    public final com.google.android.play.core.d.a.av LBL;

    public ah(
            com.google.android.play.core.d.a.av defaultManagerProvider,
            com.google.android.play.core.d.a.av sessionManagerProvider,
            com.google.android.play.core.d.a.av sessionStateProvider) {
        this.L = defaultManagerProvider;
        this.LB = sessionManagerProvider;
        this.LBL = sessionStateProvider;
    }

    // Uses the second manager while the third provider yields a value, else the first one.
    private final c_2 LBL() {
        // The third provider's value is only tested for null; it is never returned or passed on.
        if (this.LBL.L() != null) {
            return (c_2) this.LB.L();
        } else {
            return (c_2) this.L.L();
        }
    }

    @Override
    public final Task<Void> L(int sessionId) {
        return this.LBL().L(sessionId);
    }

    @Override
    public final Task<Integer> L(e request) {
        return this.LBL().L(request);
    }

    @Override
    public final Set<String> L() {
        return this.LBL().L();
    }

    @Override
    public final void L(g listener) {
        this.LBL().L(listener);
    }

    @Override
    public final boolean L(f sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return this.LBL().L(sessionState, activity, requestCode);
    }

    @Override
    public final Set<String> LB() {
        return this.LBL().LB();
    }

}
