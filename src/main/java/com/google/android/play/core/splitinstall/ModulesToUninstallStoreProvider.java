/*
 * Creates a new ModulesToUninstallStore on each get, bound to the Context from the given provider.
 * That provider must be a ContextProvider, or the cast fails.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class ModulesToUninstallStoreProvider implements InstanceProvider {
    public final InstanceProvider contextProvider;

    public ModulesToUninstallStoreProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        return new ModulesToUninstallStore(((ContextProvider) this.contextProvider).getContext());
    }
}
