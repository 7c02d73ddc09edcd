package lambdas;

import kotlin.jvm.functions.Function3;

/**
 * Carries the callback a marketplace load waits on; once loaded, MarketplaceLogRunnable calls it
 * with the width, the height and the cached message.
 */
public final class CallbackHolder {
    public final Function3 callback;

    public CallbackHolder(Function3 callback) {
        this.callback = callback;
    }
}
