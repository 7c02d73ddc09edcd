/*
 * Download listener that forwards each event to a MainThreadProgressNotifier. Progress goes to
 * onProgress, and both onStart and onFinish call postFinish on it.
 */
package app.feed;

public final class DelegatingPlayer implements DownloadTaskListener {

    public MainThreadProgressNotifier delegate;

    public DelegatingPlayer(final MainThreadProgressNotifier myPlayer) {
        delegate = myPlayer;
    }

    @Override
    public final void onStart() {
        this.delegate.postFinish();
    }

    @Override
    public final void onProgress(final int i) {
        this.delegate.onProgress(i);
    }

    @Override
    public final void onFinish() {
        this.delegate.postFinish();
    }
}
