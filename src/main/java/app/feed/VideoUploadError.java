package app.feed;

/** Handed to the publisher when uploading the video of a publish fails; code is the uploader's error code. */
public final class VideoUploadError extends Exception {
    public final int code;

    public VideoUploadError(int code) {
        super("video upload failed: " + code);
        this.code = code;
    }
}
