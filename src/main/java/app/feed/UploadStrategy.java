package app.feed;

/** The runtime records of type "upload" (uploading videos). */
public final class UploadStrategy extends RecordListStrategy {
    public UploadStrategy() {
        super("upload");
    }
}
