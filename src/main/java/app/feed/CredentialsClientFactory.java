/*
 * Builder for the credentials API: overrides the options-aware create method to build a
 * CredentialsConnection, casting the untyped options to AuthOptions, so options of another type
 * fail with ClassCastException.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

public final class CredentialsClientFactory extends ApiClientBuilder {
    @Override
    public final ClientConnection createClientWithOptions(Context context, Looper looper, ClientOptions clientOptions, Object o, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new CredentialsConnection(context, looper, clientOptions, (AuthOptions) o, connectionCallbacks, onConnectionFailedListener);
    }
}
