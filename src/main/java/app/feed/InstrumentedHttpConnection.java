package app.feed;

import java.net.HttpURLConnection;
import java.net.URL;

/** An HTTP connection that carries the request info and hook time gathered by ConnectHook. */
public abstract class InstrumentedHttpConnection extends HttpURLConnection {
    public RequestInfo requestInfo;
    public long costNanos;

    protected InstrumentedHttpConnection(URL url) {
        super(url);
    }
}
