package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;
import com.google.android.play.core.splitinstall.ModulesToUninstallStore;
import com.google.android.play.core.splitinstall.SplitInstallService;

/** Provider of the split install manager that works through the Play Store. */
public final class j implements az {

    public final az L;
    public final az LB;
    public final az LBL;
    public final az LC;

    public j(az serviceProvider, az registryProvider, az infoProvider, az uninstallStoreProvider) {
        this.L = serviceProvider;
        this.LB = registryProvider;
        this.LBL = infoProvider;
        this.LC = uninstallStoreProvider;
    }

    @Override
    public final Object L() {
        // Each provider must yield the type ab wires to it, or its cast fails.
        return new SplitInstallManagerImpl((SplitInstallService) this.L.L(), (at) this.LB.L(),
                (ao) this.LBL.L(), (ModulesToUninstallStore) this.LC.L(), null);
    }
}
