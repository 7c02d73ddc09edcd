package app.feed;

/** The log upload's shared helper, created once by the first upload (AlogUploadTask). */
public final class AlogUploadHelper {
    public static volatile AlogUploadHelper instance;
}
