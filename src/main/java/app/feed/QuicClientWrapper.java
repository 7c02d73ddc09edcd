/*
 * Creates a QuicClientContext from a QuicConfig and one QuicCallback adapter, and forwards session
 * clearing to it.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.quicclient.QuicClientContext;

public final class QuicClientWrapper {

    public final QuicCallback callbackAdapter = new QuicCallback();

    public final QuicClientContext quicContext;

    public QuicClientWrapper(QuicConfig quicConfig) throws QuicException {
        this.quicContext = new QuicClientContext(quicConfig, callbackAdapter);
    }

    public final void clearSession(String host, int port) {
        // Null or empty hosts and negative ports are ignored.
        if (!TextUtils.isEmpty(host) && port >= 0){
            quicContext.clearSession(host, port);
        }
    }
}
