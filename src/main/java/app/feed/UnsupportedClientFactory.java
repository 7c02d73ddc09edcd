/*
 * Client builder whose createClientWithOptions always throws NoSuchMethodError instead of
 * returning a client; SignIn uses it for the internal API.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

public final class UnsupportedClientFactory extends ApiClientBuilder {

    @Override
    public final ClientConnection createClientWithOptions(Context context, Looper looper, ClientOptions clientOptions, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        throw new NoSuchMethodError();
    }
}
