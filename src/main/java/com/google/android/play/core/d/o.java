package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;

/** Provider of the shared listener registry, for the module's context. */
public final class o implements az {

    public final k L;

    public o(k module) {
        this.L = module;
    }

    @Override
    public final Object L() {
        return at.L(this.L.context);
    }
}
