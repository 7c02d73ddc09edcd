package X;

import app.feed.AbstractDataSubscriber;
import app.feed.DownloadListener;
import app.feed.ImageDataSource;

/**
 * Hands the end of an image download to a DownloadListener: the final result as success, a
 * failure or a cancellation as such. Intermediate results are not reported.
 */
public final class DownloadListenerAdapter extends AbstractDataSubscriber<Object> {
    public final DownloadListener listener;

    public DownloadListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewResult(ImageDataSource<Object> dataSource) {
        if (dataSource.isFinished()) {
            listener.onDownloadSuccess();
        }
    }

    @Override
    public void onFailure(ImageDataSource<Object> dataSource) {
        listener.onDownloadFail(new Throwable("image download failed"));
    }

    @Override
    public void onCancellation(ImageDataSource<Object> dataSource) {
        listener.onDownloadCancel();
    }
}
