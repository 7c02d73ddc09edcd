/*
 * Lets code that expects a ClientConnectionDelegate query an ApiClientImpl; isConnected simply
 * forwards to the wrapped client.
 */
package app.feed;

/** Adapts ApiClientImpl to ClientConnectionDelegate */
public final class ApiClientDelegate implements ClientConnectionDelegate {
    public final ApiClientImpl impl;

    public ApiClientDelegate(ApiClientImpl impl) {
        this.impl = impl;
    }

    @Override
    public final boolean isConnected() {
        return this.impl.isConnected();
    }
}
