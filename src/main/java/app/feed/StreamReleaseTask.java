/*
 * Timeout callback: when it fires on a RealCall, it sets that call's retry count to
 * QuicDefaults.RETRY_LIMIT; other Call types are left untouched.
 */
package app.feed;

public final class StreamReleaseTask extends AsyncTimeout {
    public Call stream;

    public StreamReleaseTask(Call call) {
        this.stream = call;
    }

    @Override
    public void timedOut() {
        if (this.stream instanceof RealCall) {
            ((RealCall) this.stream).setRetryCount(QuicDefaults.RETRY_LIMIT);
        }
    }
}
