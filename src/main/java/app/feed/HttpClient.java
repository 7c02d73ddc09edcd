package app.feed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The uploader's blocking client: send() hands one request to UploadRequester and waits for its
 * answer. Afterwards result holds the response bytes, or error the failure (result null). Once
 * cancelled, sends fail at once until cancelled is cleared.
 */
public final class HttpClient {
    public volatile UploadResult result;
    public volatile UploadError error;
    public volatile boolean cancelled;

    private final UploadRequester requester = new UploadRequester();
    private volatile CountDownLatch pending;

    /**
     * Waits at most timeoutMs for the answer; a request with no answer by then ends with an error.
     * Throws what UploadRequester throws for a request it cannot send (a bad url or method).
     */
    public void send(HttpRequest request, int timeoutMs) throws InterruptedException {
        result = null;
        error = null;
        if (cancelled) {
            error = new UploadError(-1, "cancelled");
            return;
        }
        CountDownLatch latch = new CountDownLatch(1);
        pending = latch;
        requester.upload(request, new UploadResultListener() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                result = uploadResult;
                latch.countDown();
            }

            @Override
            public void onError(String requestPath, Throwable t) {
                error = new UploadError(-1, String.valueOf(t));
                latch.countDown();
            }
        });
        if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS) && result == null && error == null) {
            error = new UploadError(-1, "timeout after " + timeoutMs + " ms");
        }
        if (cancelled && result == null && error == null) {
            error = new UploadError(-1, "cancelled");
        }
        pending = null;
    }

    /** Cancels the call in flight and releases the send waiting for it. */
    public void cancel() {
        cancelled = true;
        ApiCall<?> call = requester.call;
        if (call != null) {
            call.cancel();
        }
        ApiCall<?> chunkCall = requester.chunkCall;
        if (chunkCall != null) {
            chunkCall.cancel();
        }
        CountDownLatch latch = pending;
        if (latch != null) {
            latch.countDown();
        }
    }
}
