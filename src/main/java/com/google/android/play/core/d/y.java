package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;
import com.google.android.play.core.splitinstall.ModulesToUninstallStore;

/** Provider of the store of modules waiting to be uninstalled. */
public final class y implements az {

    public final az L;

    public y(az provider) {
        this.L = provider;
    }

    @Override
    public final Object L() {
        // The provider must be an l, or this cast fails; ab passes one.
        return new ModulesToUninstallStore(((l) this.L).LB());
    }
}
