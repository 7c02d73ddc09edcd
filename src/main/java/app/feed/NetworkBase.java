package app.feed;

import android.content.Context;

/**
 * Base of the network helpers: they reach the system through the context of their NetworkContext.
 */
public abstract class NetworkBase {
    public final NetworkContext host;

    public NetworkBase(NetworkContext host) {
        this.host = host;
    }

    /** True when this helper must not be used. */
    public abstract boolean isDisabled();

    public final Context getContext() {
        return host.context;
    }

    /** Throws until the host has a context to work with. */
    public final void checkInitialized() {
        if (host.context == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
