/*
 * Builder for the SMS retriever API; it overrides only the options-free createClient, so the base
 * createClientWithOptions drops the options and reaches it.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

public final class SmsClientBuilder extends ApiClientBuilder {
    @Override
    public final ClientConnection createClient(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacksBase connectionCallbacksBase, ConnectionFailedCallback connectionFailedCallback) {
        return new SmsRetrieverConnection(context, looper, clientOptions, connectionCallbacksBase, connectionFailedCallback);
    }
}
