package app.feed;

import kotlin.jvm.functions.Function0;

/** Holds the coroutine scope of a hybrid session, made by its factory on first use. */
public final class ScopeHolder {
    private final Function0<?> factory;

    public ScopeHolder(Function0<?> factory) {
        this.factory = factory;
    }
}
