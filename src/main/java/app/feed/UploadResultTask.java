/*
 * Runnable that carries one upload outcome from HttpUploadTask and hands it to the listener when
 * the task scheduler runs it.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public final class UploadResultTask implements Runnable {
    public final UploadOutcomeListener listener;
    public final int statusCode;
    public final Throwable exception;
    public final byte[] responseBody;
    public final String appId;
    public final Map<String, List<String>> headers;

    /**
     * The listener must be non-null; the exception, body and headers may be null, and the trailing
     * byte is not stored.
     */
    public UploadResultTask(String appId, UploadOutcomeListener listener, int statusCode, Throwable exception, byte[] responseBody, Map headers, byte unused) {
        Checks.checkNotNull(listener);
        this.listener = listener;
        this.statusCode = statusCode;
        this.exception = exception;
        this.responseBody = responseBody;
        this.appId = appId;
        this.headers = headers;
    }

    @Override
    public final void run() {
        listener.onResult(appId, statusCode, exception, responseBody, headers);
    }
}
