package com.google.android.play.core.d;

import android.content.Context;

import com.google.android.play.core.d.a.az;
import com.google.android.play.core.splitinstall.SplitInstallService;

/** Provider of the app's side of the Play Store's split install service. */
public final class w implements az {

    public final az L;

    public w(az provider) {
        this.L = provider;
    }

    @Override
    public final Object L() {
        // The provider must be an l, or this cast fails; ab passes one.
        Context context = ((l) this.L).LB();
        return new SplitInstallService(context, context.getPackageName());
    }
}
