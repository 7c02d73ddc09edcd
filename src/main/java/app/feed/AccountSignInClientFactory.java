/*
 * Factory that creates the sign-in service client for the API that SignIn registers.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

public final class AccountSignInClientFactory extends ApiClientBuilder {
    @Override
    public final ClientConnection createClientWithOptions(Context context, Looper looper, ClientOptions clientOptions, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // The options argument is dropped; the other five arguments go straight to the client
        // constructor.
        return new AccountSignInServiceClient(context, looper, clientOptions, callbacks, failedListener);
    }
}
