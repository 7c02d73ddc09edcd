package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;

/** Hands out the split install manager the wrapped provider builds. */
public final class p implements az {

    public final az L;

    public p(az managerProvider) {
        this.L = managerProvider;
    }

    @Override
    public final Object L() {
        // The provider must yield a c_2, or this cast fails; ab passes the ai provider.
        return (c_2) this.L.L();
    }
}
