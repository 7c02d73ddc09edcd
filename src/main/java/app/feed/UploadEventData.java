package app.feed;

/** The result of uploading one file: the error code (0 for success), the uploaded file's uri, and the failed stage. */
public final class UploadEventData {
    public final long errorCode;
    public final String uri;
    public final int stage;

    public UploadEventData(long errorCode, String uri, int stage) {
        this.errorCode = errorCode;
        this.uri = uri;
        this.stage = stage;
    }

    public UploadEventData(long errorCode, String uri) {
        this(errorCode, uri, 0);
    }
}
