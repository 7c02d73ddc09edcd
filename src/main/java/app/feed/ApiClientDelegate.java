package app.feed;

/** Adapts ApiClientImpl to ClientDelegate2 */
public final class ApiClientDelegate implements ClientDelegate2 {
    public final ApiClientImpl impl;

    public ApiClientDelegate(ApiClientImpl impl) {
        this.impl = impl;
    }

    /**
     * Reads the impl's state on every call, not a snapshot.
     */
    @Override
    public final boolean isConnected() {
        return this.impl.isConnected();
    }
}
