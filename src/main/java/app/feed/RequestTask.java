/*
 * Sends one request to a URL on a copy of the given client that carries a RequestTimingListener,
 * then closes the response. The timestamps the listener records show afterwards whether the call
 * reused a pooled connection or opened a new one. Errors are caught and end the run; none are
 * rethrown.
 */
package app.feed;

import com.bytedance.common.utility.Logger;
import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

public class RequestTask implements Runnable {

    public final String url;
    public final NetworkHttpClient client;

    public RequestTask(NetworkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        // A fresh tracker for each run; each field stays -1 until the listener sees its event.
        final RequestTiming timing = new RequestTiming((byte) 0);
        ClientBuilder builder = this.client.newBuilder();
        RequestTimingListener listener = new RequestTimingListener(timing);
        builder.eventListener(listener);

        Result result = new HeliosApiHook().preInvoke(
            400100,
            "okhttp3/OkHttpClient$Builder",
            "build",
            builder,
            new Object[0],
            "okhttp3.OkHttpClient",
            new ExtraInfo(false, "()Lokhttp3/OkHttpClient;", "-9171098263312030544")
        );

        // If the hook intercepts the build, its returnValue is used as the client; otherwise the
        // builder builds its own.
        NetworkHttpClient httpClient = result.intercept ? (NetworkHttpClient) result.returnValue : builder.build();
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.url(this.url);
        HttpClientRequest request = requestBuilder.build();

        try {
            // The response is closed at once, without its body being read.
            RealCall.newRealCall(httpClient, request, false).execute().close();
        } catch (Throwable error) {
            if (timing.requestEndTime != -1) {
                if (timing.connectStartTime == -1
                    && timing.acquireTime != -1) {
                    if (Logger.debug()) {
                        // Connection reused
                    }
                } else {
                    if (Logger.debug()) {
                        // Request failed
                    }
                }
            }
            return;
        }

        // Reuse is read off the timestamps: a connection was acquired (acquireTime set) but no
        // connect started (connectStartTime still -1). A new connection would have set
        // connectStartTime before acquisition.
        if (timing.requestEndTime != -1
            && timing.connectStartTime == -1
            && timing.acquireTime != -1) {
            if (Logger.debug()) {
                // Connection reused
            }
        } else {
            if (Logger.debug()) {
            }
        }
    }
}
