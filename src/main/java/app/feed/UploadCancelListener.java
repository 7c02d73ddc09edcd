/*
 * Cancel callback for an upload: it logs, runs cleanup on the CameraParams task when one is set,
 * then cancels the upload client.
 */
package app.feed;

public final class UploadCancelListener implements CancelCallback {
    public CameraParams uploadTask;
    public UploadClient uploadHelper;

    public UploadCancelListener(CameraParams publishTask, UploadClient uploadHelper) {
        this.uploadTask = publishTask;
        this.uploadHelper = uploadHelper;
    }

    @Override
    public final void onCancel() {
        CreativeToolLog.warn("UploadVideoTask", "Cancel upload");
        CameraParams publishTask = this.uploadTask;
        if (publishTask != null) {
            publishTask.cleanup();
        }
        // The client is cancelled even when no task is set.
        this.uploadHelper.cancel();
    }
}
