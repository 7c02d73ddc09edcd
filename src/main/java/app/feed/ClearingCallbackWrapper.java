package app.feed;

/**
 * Clears the downloading flag and the current aweme before forwarding either log call, so the
 * delegate already sees the download as ended.
 */
public final class ClearingCallbackWrapper implements MessageSink2 {
    public MessageSink2 delegate;

    public ClearingCallbackWrapper(MessageSink2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void log(int code, String message) {
        ShareRouter.downloading = false;
        ShareRouter.currentAweme = null;
        MessageSink2 delegate = this.delegate;
        if (delegate != null) {
            delegate.log(code, message);
        }
    }

    @Override
    public final void log(String message) {
        ShareRouter.downloading = false;
        ShareRouter.currentAweme = null;
        MessageSink2 delegate = this.delegate;
        if (delegate != null) {
            delegate.log(message);
        }
    }
}
