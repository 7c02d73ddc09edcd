package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Turns a numbered initializer into the lazy value kept for the startup config.
 */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    public static <T> LazyValue<T> decode(Function0<? extends T> initializer) {
        return LazyFactory.create(initializer);
    }
}
