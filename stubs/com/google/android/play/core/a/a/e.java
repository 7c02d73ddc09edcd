// Stand-in for Play Core's internal DoubleCheck: wraps a provider so that it is asked once and
// every later call gets that first instance.
package com.google.android.play.core.a.a;

public final class e implements g {
    private g provider;
    private volatile Object instance;

    private e(g provider) {
        this.provider = provider;
    }

    public static g L(g provider) {
        return provider instanceof e ? provider : new e(provider);
    }

    @Override
    public Object L() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.L();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
