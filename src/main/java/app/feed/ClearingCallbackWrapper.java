/*
 * Result-sink decorator that clears ShareRouter's downloading flag and current aweme, then
 * forwards either log variant to an optional delegate.
 */
package app.feed;

public final class ClearingCallbackWrapper implements DownloadResultLogSink {
    public DownloadResultLogSink delegate;

    public ClearingCallbackWrapper(DownloadResultLogSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void log(int code, String message) {
        // State is reset before delegating, so the delegate already sees no download in progress;
        // with a null delegate only the reset happens.
        ShareRouter.downloading = false;
        ShareRouter.currentAweme = null;
        DownloadResultLogSink delegate = this.delegate;
        if (delegate != null) {
            delegate.log(code, message);
        }
    }

    @Override
    public final void log(String message) {
        ShareRouter.downloading = false;
        ShareRouter.currentAweme = null;
        DownloadResultLogSink delegate = this.delegate;
        if (delegate != null) {
            delegate.log(message);
        }
    }
}
