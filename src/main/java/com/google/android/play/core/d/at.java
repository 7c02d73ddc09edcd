/*
 * Receives broadcasts carrying a session-state bundle and forwards the parsed f to registered g
 * listeners. L(Context) caches one instance per process, with ak as its ae supplier. When the
 * state's status is 3 and an ae exists, the installer runs first with an ar callback. Otherwise
 * listeners are told at once. Delivery happens under the instance lock over a copy of the listener
 * set, and the state then goes to the base class.
 */
package com.google.android.play.core.d;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.google.android.play.core.d.a.bn;
import com.google.android.play.core.d.a.bp;

import java.util.LinkedHashSet;
import java.util.Set;

public final class at extends bn {

    public static at LB;

    public final Handler LBL;
    public final Set LCC;
    public final ad LC;

    public at(Context context, ad serviceSupplier) {
        super(new bp("SplitInstallListenerRegistry"), new IntentFilter("Isfresh27"), context);
        // This handler uses the main looper, so anything posted to it runs on the main thread.
        LBL = new Handler(Looper.getMainLooper());
        LCC = new LinkedHashSet();
        this.LC = serviceSupplier;
    }

    public static synchronized at L(Context context) {
        if (LB == null) {
            LB = new at(context, ak.INSTANCE);
        }
        return LB;
    }

    /**
     * Posts an as to the main-thread handler, so the rebuilt state with this status and error code
     * is delivered later on the main thread, not on the caller's thread.
     */
    public static void L(at registry, f state, int status, int errorCode) {
        registry.LBL.post(new as(registry, state, status, errorCode));
    }

    @Override
    public final void L(Context context, Intent intent) {
        Bundle state = intent.getBundleExtra("session_state");
        Context sContext = BadParcelableCrashOptimizer.sContext;

        // Intents without the "session_state" bundle are ignored.
        if (state == null) {
            return;
        }
        // When a context is stored, its class loader is set on the bundle so that parcelable
        // classes inside it can be resolved during parsing.
        if (sContext != null) {
            state.setClassLoader(sContext.getClassLoader());
        }
        f sessionState = f.L(state);
        L.L("ListenerRegistryBroadcastReceiver.onReceive: %s", (Object) sessionState);
        ae splitInstaller = this.LC.L();

        // Status 3 hands the session's split files to the installer before listeners are told.
        if (sessionState.LBL() == 3 && splitInstaller != null) {
            splitInstaller.L(sessionState.LFFFF(), new ar(this, sessionState, intent, context));
        } else {
            L(sessionState);
        }
    }

    public final synchronized void L(f state) {
        // Iterating a copy lets listeners change the listener set during delivery without a
        // ConcurrentModificationException.
        Set listenersCopy = new LinkedHashSet(LCC);

        for (Object listener : listenersCopy) {
            ((g) listener).b_(state);
        }

        // After every listener has been called, the state is passed to the base class's Object
        // overload.
        L((Object) state);
    }
}
