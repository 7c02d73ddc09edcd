package com.google.android.play.core.splitinstall;

/** Runs split install sessions through the service and reports them to the registered listeners. */
public final class SplitInstallSessionManager {
    public final SplitInstallService service;
    public final SplitInstallListenerRegistry listenerRegistry;
    public final SplitInstallStore store;
    public final ModulesToUninstallStore modulesToUninstallStore;

    public SplitInstallSessionManager(SplitInstallService service, SplitInstallListenerRegistry listenerRegistry,
            SplitInstallStore store, ModulesToUninstallStore modulesToUninstallStore) {
        this.service = service;
        this.listenerRegistry = listenerRegistry;
        this.store = store;
        this.modulesToUninstallStore = modulesToUninstallStore;
    }
}
