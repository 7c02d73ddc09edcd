package app.feed;

import kotlin.jvm.functions.Function1;

/** Builds the plain keys of an ad event: written as given, read from the provider when unset. */
public class AdEventKeyFactory {
    public static <T> AdEventKey<T, T> create(String key, Function1<? super AdEventContext, ? extends T> provider) {
        return new ConstantField<>(key, true, provider);
    }
}
