/*
 * Reports upload progress to an UploadStatusListener as onVideoResult with code 4, the progress
 * value and no result object.
 */
package app.feed;

public final class ProgressUploadCallback extends ProgressCallback {
    public UploadStatusListener callback;

    public ProgressUploadCallback(UploadStatusListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onProgress(int progress) {
        callback.onVideoResult(4, progress, null);
    }
}
