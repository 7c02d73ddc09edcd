/*
 * Event key that holds a name, an enabled flag and an optional provider that computes a value from
 * an AdEventContext; serialize returns its input unchanged.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class ConstantField<T> implements AdEventKey<T, T> {
    public final Function1<AdEventContext, T> extraProvider;
    public final boolean enabled;
    public final String key;

    @Override
    public final T serialize(T t) {
        return t;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Function1<AdEventContext, T> getExtraProvider() {
        return this.extraProvider;
    }

    public ConstantField(String str, boolean z, Function1<? super AdEventContext, ? extends T> function1) {
        this.key = str;
        this.enabled = z;
        // The wildcard provider is cast to the exact type, and the cast is unchecked.
        this.extraProvider = (Function1<AdEventContext, T>) function1;
    }
}
