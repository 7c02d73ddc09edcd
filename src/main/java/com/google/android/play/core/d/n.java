package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;
import com.google.android.play.core.splitinstall.ContextHolder;
import com.google.android.play.core.splitinstall.ContextProvider;
import com.google.android.play.core.splitinstall.LocalTestingDirProvider;

/**
 * Provider of the local testing directory named in the manifest metadata, or null when there is
 * none (the usual case, where the Play Store manager is used).
 */
public final class n implements az {

    public final az L;

    public n(az provider) {
        this.L = provider;
    }

    @Override
    public final Object L() {
        // The provider must be an l, or this cast fails; ab passes one.
        ContextHolder holder = new ContextHolder(((l) this.L).LB());
        return new LocalTestingDirProvider(new ContextProvider(holder)).get();
    }
}
