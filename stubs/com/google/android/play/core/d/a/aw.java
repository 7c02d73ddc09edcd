// Stand-in for Play Core's internal DoubleCheck: wraps a provider so it makes its instance once.
package com.google.android.play.core.d.a;

public final class aw implements az, av {
    private static final Object UNSET = new Object();

    private volatile az provider;
    private volatile Object instance = UNSET;

    private aw(az provider) {
        this.provider = provider;
    }

    @Override
    public Object L() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.L();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }

    /** A provider that makes its instance once. */
    public static az LB(az provider) {
        return provider instanceof aw ? provider : new aw(provider);
    }

    /** A lazy view of the provider. */
    public static av L(az provider) {
        return provider instanceof av ? (av) provider : new aw(provider);
    }
}
