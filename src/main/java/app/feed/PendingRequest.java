/*
 * A pending connection request: its pool address, stream allocation, host, mode and a fixed
 * preconnect flag. The callback and call fields are filled in after construction.
 */
package app.feed;

public final class PendingRequest {
    public ConnectionPoolAddress request;
    public PooledStreamAllocation responseHandler;
    public String host;
    public ConnectMode mode;
    public final boolean preconnect;
    public ConnectRoute callback;
    public QuicCall call;

    public PendingRequest(ConnectionPoolAddress request, PooledStreamAllocation responseHandler, String host, ConnectMode mode, boolean preconnect) {
        this.request = request;
        this.responseHandler = responseHandler;
        this.host = host;
        this.mode = mode;
        this.preconnect = preconnect;
    }

    /**
     * Does nothing until call is set; after that it cancels the call's underlying request.
     */
    public final void cancel() {
        if (call == null) {
            return;
        }
        call.request.cancel();
    }
}
