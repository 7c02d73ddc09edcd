/*
 * Fans every download lifecycle callback out to two listeners with the same arguments, calling
 * other1 first and then other2.
 */
package app.feed;

public final class CompositeDownloadListener implements DownloadLifecycleListener {
    public final DownloadLifecycleListener other1;
    public final DownloadLifecycleListener other2;
    
    /**
     * Neither listener is null-checked, so both must be non-null before any callback arrives; if
     * other1 throws, other2 does not receive that callback.
     */
    public CompositeDownloadListener(DownloadLifecycleListener other1, DownloadLifecycleListener other2) {
        this.other1 = other1;
        this.other2 = other2;
    }

    @Override
    public final void onStart() {
        other1.onStart();
        other2.onStart();
    }

    @Override
    public final void onProgress(int percent, int total) {
        other1.onProgress(percent, total);
        other2.onProgress(percent, total);
    }

    @Override
    public final void onError(int errorCode, Throwable t) {
        other1.onError(errorCode, t);
        other2.onError(errorCode, t);
    }

    @Override
    public final void onSuccess(String path) {
        other1.onSuccess(path);
        other2.onSuccess(path);
    }

    @Override
    public final void onCancel() {
        other1.onCancel();
        other2.onCancel();
    }
}
