package app.feed;

import java.util.concurrent.CountDownLatch;

/**
 * The loader callback of a blocking feed-cache prefetch: it stores the loader's result code in the
 * holder the waiting caller returns and releases the caller's latch.
 */
public final class PrefetchLatchCallback implements MediaCacheDownloadRequest.Callback {
    public final IntHolder result;
    public final CountDownLatch latch;

    public PrefetchLatchCallback(IntHolder result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onResult(int code) {
        result.element = code;
        latch.countDown();
    }
}
