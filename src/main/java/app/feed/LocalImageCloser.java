/*
 * Closes a LocalCacheImage by releasing it and logging its url. If the release or the log call
 * throws, release is called once more in the catch and the Throwable is not rethrown; a failure of
 * that second call propagates.
 */
package app.feed;

import com.lynx.tasm.base.LLog;

public final class LocalImageCloser implements ResourceCloser {
    public LocalCacheImage reference;
    public String url;

    public LocalImageCloser(LocalCacheImage reference, String url) {
        this.reference = reference;
        this.url = url;
    }

    @Override
    public final void close() {
        try {
            this.reference.release();
            LLog.LBL("ImageDelegate", "localCache image is not CloseableReference and the url is: " + this.url);
        } catch (Throwable e) {
            this.reference.release();
        }

    }
}
