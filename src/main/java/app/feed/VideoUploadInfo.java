package app.feed;

/**
 * The video handed to an uploader: the local file to send.
 */
public final class VideoUploadInfo {
    public final String path;

    public VideoUploadInfo(String path) {
        this.path = path;
    }
}
