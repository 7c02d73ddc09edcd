/*
 * Runnable that performs one HTTP upload for an app id and reports the outcome. It opens the URL,
 * applies timeouts and the extra headers, gzips and streams the payload if there is one, then
 * reads the status, headers and body. Success, IOException and any other Throwable each post
 * exactly one UploadResultTask to the client's task scheduler, disconnecting first when a
 * connection was obtained.
 */
package app.feed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpUploadTask implements Runnable {
    public final MeasurementNetworkClient client;
    public final URL url;
    public final byte[] payload;
    public final UploadOutcomeListener listener;
    public final String appId;
    public final Map<String, String> headers;

    /**
     * appId must be non-empty, and url and listener must be non-null; payload and headers may be
     * null.
     */
    public HttpUploadTask(MeasurementNetworkClient client, String appId, URL url, byte[] payload, Map headers, UploadOutcomeListener listener) {
        this.client = client;
        Checks.checkNotEmpty(appId);
        Checks.checkNotNull(url);
        Checks.checkNotNull(listener);
        this.url = url;
        this.payload = payload;
        this.listener = listener;
        this.appId = appId;
        this.headers = headers;
    }

    @Override
    public final void run() {
        client.checkMainThread();
        HttpURLConnection connection = null;
        OutputStream stream = null;
        Map<String, List<String>> responseHeaders = null;
        // Stays 0 if the failure happens before a status is read, and the listener then receives 0
        // as the code.
        int responseCode = 0;
        byte[] response;
        try {
            URLConnection urlConnection = this.url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                // A non-HTTP URL goes through the IOException path, so the listener still gets a
                // result.
                throw new IOException("");
            }

            connection = (HttpURLConnection)urlConnection;
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status reaches the listener unchanged.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            if (payload != null) {
                // The body sent is the compressed form, so the fixed streaming length must be the
                // compressed size, not the original payload length.
                byte[] compressed = client.getParcelUtils().compress(payload);
                client.getLogger().verboseLogger.log("Uploading data. size", Integer.valueOf(compressed.length));
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Encoding", "gzip");
                connection.setFixedLengthStreamingMode(compressed.length);
                connection.connect();
                stream = connection.getOutputStream();
                stream.write(compressed);
                stream.close();
                // Setting the stream to null after closing it keeps the catch blocks from closing
                // it a second time.
                stream = null;
            }

            responseCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            // HttpURLConnection's input stream throws for error statuses. That failure lands in
            // the IOException catch with responseCode already set, so the listener sees both the
            // code and the exception.
            response = MeasurementNetworkClient.readFully(connection);
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    client.getLogger().errorLogger.log("Error closing HTTP compressed POST connection output stream. appId", AppLogger.wrapAsRaw(appId), closeError);
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            // The IOException goes to the listener and the body is null.
            client.getTaskScheduler().post(new UploadResultTask(appId, listener, responseCode, e, null, responseHeaders, (byte)0));
            return;
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    client.getLogger().errorLogger.log("Error closing HTTP compressed POST connection output stream. appId", AppLogger.wrapAsRaw(appId), closeError);
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            // Non-IO failures are reported without an exception object and are rethrown after the
            // result is posted.
            client.getTaskScheduler().post(new UploadResultTask(appId, listener, responseCode, null, null, responseHeaders, (byte)0));
            throw e;
        }

        connection.disconnect();
        client.getTaskScheduler().post(new UploadResultTask(appId, listener, responseCode, null, response, responseHeaders, (byte)0));
    }
}
