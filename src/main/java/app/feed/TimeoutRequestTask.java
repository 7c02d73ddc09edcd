/*
 * Variant of RequestTask that builds the client the same way but attaches no timing listener. It
 * sets the x-tt-req-timeout header to 90000 and calls preconnect with the payload rather than
 * executing the request. Any error, ErrorException included, is caught and ends the run.
 */
package app.feed;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

public final class TimeoutRequestTask extends RequestTask {

    public final String payload;

    public TimeoutRequestTask(NetworkHttpClient client, String url, String payload) {
        super(client, url);
        this.payload = payload;
    }

    @Override
    public final void run() {
        ClientBuilder builder = this.client.newBuilder();

        Result result = new HeliosApiHook().preInvoke(
            400100,
            "okhttp3/OkHttpClient$Builder",
            "build",
            builder,
            new Object[0],
            "okhttp3.OkHttpClient",
            new ExtraInfo(false, "()Lokhttp3/OkHttpClient;", "-9171098263312030544")
        );

        // As in RequestTask, a client returned by an intercepting hook replaces the one the
        // builder would build.
        NetworkHttpClient httpClient = result.intercept ? (NetworkHttpClient) result.returnValue : builder.build();
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.url(this.url);
        requestBuilder.header("x-tt-req-timeout", "90000");
        HttpClientRequest request = requestBuilder.build();

        try {
            RealCall.newRealCall(httpClient, request, false).preconnect(this.payload);
        } catch (Throwable error) {
            if (error instanceof ErrorException) {
                ErrorException quicError = (ErrorException) error;
                int errorCode = quicError.code;
            }
        }
    }
}
