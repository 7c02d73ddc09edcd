// Stand-in for Play Core's internal ListenerRegistry: the base of a registry that hears state
// broadcasts. Subclasses keep their own listeners; none register with this base here.
package com.google.android.play.core.d.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class bn {
    /** The logger. */
    public final bp L;
    public final IntentFilter intentFilter;
    public final Context context;

    public bn(bp logger, IntentFilter intentFilter, Context context) {
        this.L = logger;
        this.intentFilter = intentFilter;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** onReceive of a state broadcast. */
    public abstract void L(Context context, Intent intent);

    /** Tells this base's listeners of the state; none register with it here. */
    public void L(Object state) {
    }
}
