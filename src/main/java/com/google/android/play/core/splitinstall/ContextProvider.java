/*
 * Supplies the Context kept by a ContextHolder and calls Checks.checkNotNull on it each time. get
 * returns it as Object for the InstanceProvider contract, and getContext returns it typed for
 * callers that cast this provider.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.Checks;
import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class ContextProvider implements InstanceProvider {
    public final ContextHolder contextHolder;

    public ContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        Context context = this.contextHolder.context;
        Checks.checkNotNull(context);
        return context;
    }

    public final Context getContext() {
        Context context = this.contextHolder.context;
        Checks.checkNotNull(context);
        return context;
    }
}
