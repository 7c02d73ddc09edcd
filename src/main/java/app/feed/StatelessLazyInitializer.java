package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers that capture nothing, by number: get$arr$ hands out the one whose index the caller
 * passes, and invoke() makes its value. A setting with no source in the tree gives the plain
 * default its reader expects. An index with no body here yields null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StatelessLazyInitializer<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R> {
    public final int index;

    public StatelessLazyInitializer(int index) {
        super(0);
        this.index = index;
    }

    public static <R> StatelessLazyInitializer<R> get$arr$(int index) {
        return new StatelessLazyInitializer<R>(index);
    }

    @Override
    public R invoke() {
        return (R) make();
    }

    private Object make() {
        switch (index) {
            case 134:
                // FeatureEnabledFlag: the module-install log restore switch; off by default.
                return Integer.valueOf(0);
            case 135:
                // LazyIntConfig: the flag bits of the startup and module-install experiments; no
                // bit set by default.
                return Integer.valueOf(0);
            default:
                return null;
        }
    }
}
