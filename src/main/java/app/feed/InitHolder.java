package app.feed;

import kotlin.jvm.functions.Function0;

/** The providers the hybrid kit's config task installs at start-up. */
public final class InitHolder {
    public static Function0<?> lazyInitializer;
    public static Function0<?> viewInflater;

    private InitHolder() {
    }
}
