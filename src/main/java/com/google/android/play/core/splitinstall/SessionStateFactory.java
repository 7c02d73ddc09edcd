/*
 * Builds a new SplitInstallSessionManager on each get from four providers: the install service,
 * the listener registry, the split-install store and the modules-to-uninstall store. Each provider
 * is asked once per get, in that argument order. Each result is cast to the type the constructor
 * takes, so wiring a provider of the wrong type fails with a ClassCastException here.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class SessionStateFactory implements InstanceProvider {
    public final InstanceProvider serviceProvider;
    public final InstanceProvider listenerRegistryProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider modulesToUninstallStoreProvider;

    public SessionStateFactory(InstanceProvider serviceProvider, InstanceProvider listenerRegistryProvider, InstanceProvider storeProvider, InstanceProvider modulesToUninstallStoreProvider) {
        this.serviceProvider = serviceProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.storeProvider = storeProvider;
        this.modulesToUninstallStoreProvider = modulesToUninstallStoreProvider;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        return new SplitInstallSessionManager((SplitInstallService) this.serviceProvider.get(), (SplitInstallListenerRegistry) this.listenerRegistryProvider.get(), (SplitInstallStore) this.storeProvider.get(), (ModulesToUninstallStore) this.modulesToUninstallStoreProvider.get());
    }
}
