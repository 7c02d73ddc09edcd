package com.google.android.play.core.d.c;

import android.content.Context;

import com.google.android.play.core.d.SplitInstallManagerImpl;
import com.google.android.play.core.d.a.az;
import com.google.android.play.core.d.ao;
import com.google.android.play.core.d.at;
import com.google.android.play.core.d.l;

import java.util.Map;

/**
 * Provider of the split install manager used for local testing, when the manifest names a local
 * testing directory: no Play Store is asked, and installs fail with the error the local testing
 * config gives the module.
 */
public final class r implements az {

    public final az L;
    public final az LB;
    public final az LBL;
    public final az LC;

    public r(az contextProvider, az dirProvider, az infoProvider, az configProvider) {
        this.L = contextProvider;
        this.LB = dirProvider;
        this.LBL = infoProvider;
        this.LC = configProvider;
    }

    @Override
    public final Object L() {
        // The context provider must be an l, or this cast fails; ab passes one.
        Context context = ((l) this.L).LB();
        Map<String, Integer> errors = (Map<String, Integer>) this.LC.L();
        return new SplitInstallManagerImpl(null, at.L(context), (ao) this.LBL.L(), null, errors);
    }
}
