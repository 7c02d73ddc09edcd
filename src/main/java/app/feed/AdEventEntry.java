package app.feed;

import kotlin.jvm.functions.Function1;

/** One parameter of an event logger: its key and the provider that reads its value from the context. */
public final class AdEventEntry<T> {
    public final AdEventKey<T, ?> key;
    public final Function1<AdEventContext, Object> provider;

    @SuppressWarnings("unchecked")
    public AdEventEntry(AdEventKey<T, ?> key, Function1<? super AdEventContext, ?> provider) {
        this.key = key;
        this.provider = (Function1<AdEventContext, Object>) provider;
    }
}
