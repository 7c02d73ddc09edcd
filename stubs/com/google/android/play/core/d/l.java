// Stand-in for Play Core's internal context provider: hands out the module's context.
package com.google.android.play.core.d;

import android.content.Context;

import com.google.android.play.core.d.a.az;

public final class l implements az {
    public final k module;

    public l(k module) {
        this.module = module;
    }

    /** The context. */
    public final Context LB() {
        return module.context;
    }

    @Override
    public final Object L() {
        return LB();
    }
}
