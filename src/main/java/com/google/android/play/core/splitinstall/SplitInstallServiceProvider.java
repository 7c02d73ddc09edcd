/*
 * Creates a new SplitInstallService on each get, using the Context from a ContextProvider and that
 * Context's own package name, so the service targets the running app.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class SplitInstallServiceProvider implements InstanceProvider {
    public final InstanceProvider contextProvider;

    public SplitInstallServiceProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new SplitInstallService(context, context.getPackageName());
    }
}
