package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Wraps an initializer in a LazyValue, run on the first getValue(). The many names are the
 * call forms the callers use; the mode is accepted for them, every value computing under its lock.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        return new LazyValue<T>(initializer::invoke);
    }

    public static <T> LazyValue<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> lazy(LazyMode mode, Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> unsafeLazy(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> of(LazyMode mode, Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> load(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> register(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> provideValue(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> createDefault(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> createWithMode(LazyMode mode, Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyValue<T> lazyWithMode(LazyMode mode, Function0<? extends T> initializer) {
        return create(initializer);
    }
}
