package app.feed;

/**
 * Told each stage an upload reaches, with the stage's code and time stamp.
 */
public abstract class UploadStageListener {
    public abstract String getTag();

    public abstract void onUploadStage(int stage, long timestamp);
}
