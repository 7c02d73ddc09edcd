/*
 * Returns the SplitInstallListenerRegistry that getInstance gives for the held Context, checked
 * non-null. It reads the context straight from ContextHolder, without the check ContextProvider
 * applies.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.splitinstall.internal.Checks;
import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class SplitInstallInfoProvider implements InstanceProvider {
    public final ContextHolder contextHolder;

    public SplitInstallInfoProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        SplitInstallListenerRegistry registry = SplitInstallListenerRegistry.getInstance(this.contextHolder.context);
        Checks.checkNotNull(registry);
        return registry;
    }
}
