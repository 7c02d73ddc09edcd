/*
 * Wraps another InstanceProvider and passes its instance through, calling Checks.checkNotNull on
 * it first. A null from the delegate is therefore checked here rather than used further on.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.splitinstall.internal.Checks;
import com.google.android.play.core.splitinstall.internal.InstanceProvider;

public final class NonNullProvider implements InstanceProvider {
    public final InstanceProvider delegate;

    public NonNullProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        Object instance = this.delegate.get();
        Checks.checkNotNull(instance);
        return instance;
    }
}
