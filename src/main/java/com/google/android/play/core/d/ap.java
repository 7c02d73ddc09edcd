/*
 * Provider that builds a new ao from the Context of its wrapped provider. It casts that provider
 * to l, so any other az fails here.
 */
package com.google.android.play.core.d;

import android.content.Context;

import com.google.android.play.core.d.a.az;

public final class ap implements az {

    public final az L;

    public ap(az provider) {
        this.L = provider;
    }

    @Override
    public final Object L() {
        Context context = ((l) this.L).LB();
        return new ao(context);
    }
}
