package app.feed;

/**
 * The task info of an UploadTaskConfig, as UploadVideoTask reads it on a progress update:
 * setProgress hands the progress to the config's progress sink (taskHolder), and only a version
 * of 56 or above lets UploadVideoTask do so. The version is 0 until setVersion is called.
 */
public final class UploadTaskInfo {
    public final IntValueHolder progressHolder;
    public int version;

    public UploadTaskInfo(IntValueHolder progressHolder) {
        this.progressHolder = progressHolder;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    /** Null sink: the progress is dropped. */
    public final void setProgress(int progress) {
        if (this.progressHolder != null) {
            this.progressHolder.setValue(progress);
        }
    }
}
