/*
 * Final no-op DownloadLifecycleListener for places where a listener is required but no download
 * event needs handling.
 */
package app.feed;

public final class EmptyProgressCallback implements DownloadLifecycleListener {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int p0, int p1) {
    }

    @Override
    public final void onError(int p0, Throwable p1) {
    }

    @Override
    public final void onSuccess(String p0) {
    }

    @Override
    public final void onCancel() {
    }
}
