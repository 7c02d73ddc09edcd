/*
 * Receives the mute-compile callbacks for one item and reports back through the owning
 * MuteVideoProcessor. reset hands the item on with status 1 and the muted file path. setProgress
 * hands it on with status 2 and the error code. setVolume only stores progress on the processor.
 */
package app.feed;

public final class MuteDownloadListener implements VolumeCallback {
    public MuteVideoProcessor processor;
    public String path;
    public ProcessConfig item;

    public MuteDownloadListener(MuteVideoProcessor processor, String path, ProcessConfig item) {
       super();
        this.processor = processor;
        this.path = path;
        this.item = item;
    }

    @Override
    public final void reset() {
        // The processor is reset before the callback, so it is no longer marked running when the
        // result is delivered.
        processor.reset();
        DownloadProcessCallback<ProcessConfig> callback = processor.callback;
        if (callback != null) {
            ProcessConfig item = this.item;
            item.dataUrl = path;
            item.status = 1;
            callback.onResult(item);
        }
    }

    @Override
    public final void setVolume(float progress) {
        processor.progress = progress;
    }

    @Override
    public final void setProgress(int error) {
        processor.reset();
        DownloadProcessCallback<ProcessConfig> callback = processor.callback;
        if (callback != null) {
            ProcessConfig item = this.item;
            item.status = 2;
            item.priority = error;
            callback.onResult(item);
        }
    }
}
