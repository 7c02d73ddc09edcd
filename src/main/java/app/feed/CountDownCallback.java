/*
 * Preload callback that writes 200 on success, or the given code on failure, into a shared int
 * holder and then releases the latch a waiter blocks on.
 */
package app.feed;

import java.util.concurrent.CountDownLatch;

public final class CountDownCallback implements PreloadResultCallback {
    public IntRef2 result;
    public CountDownLatch latch;

    public CountDownCallback(IntRef2 result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void onResult(boolean success, int code, String message) {
        this.result.element = success ? 200 : code;
        this.latch.countDown();
    }
}
