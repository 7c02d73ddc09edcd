/*
 * No-op DownloadLifecycleListener. Only onProgress is non-final, so a subclass can observe
 * progress while every other event stays ignored.
 */
package app.feed;

public class EmptyDownloadCallback implements DownloadLifecycleListener {

    @Override
    public final void onStart() {
    }

    @Override
   public void onProgress(int p0, int p1) {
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
