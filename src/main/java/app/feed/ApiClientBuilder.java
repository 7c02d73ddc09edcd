/*
 * Base factory for client connections of type T configured by options of type O. Callers use
 * createClientWithOptions, which by default drops the options and falls through to createClient,
 * which throws unless a subclass overrides it.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

public class ApiClientBuilder<T extends ClientConnection, O> extends ApiScopeProvider<T, O> {
    public T createClient(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacksBase connectionCallbacksBase, ConnectionFailedCallback connectionFailedCallback) {
        throw new UnsupportedOperationException("");
    }

    /**
     * Builders that need no options can override only createClient and still be reached through
     * this method.
     */
    public T createClientWithOptions(Context context, Looper looper, ClientOptions clientOptions, O o, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return createClient(context, looper, clientOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
