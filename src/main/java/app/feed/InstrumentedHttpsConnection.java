package app.feed;

import java.net.URL;
import javax.net.ssl.HttpsURLConnection;

/** An HTTPS connection that carries the request info and hook time gathered by ConnectHook. */
public abstract class InstrumentedHttpsConnection extends HttpsURLConnection {
    public RequestInfo requestInfo;
    public long costNanos;

    protected InstrumentedHttpsConnection(URL url) {
        super(url);
    }
}
