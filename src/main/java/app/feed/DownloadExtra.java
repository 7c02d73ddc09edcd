package app.feed;

/**
 * Optional request details. The strings default to empty rather than null.
 */
public final class DownloadExtra {

    public String md5 = "";
    public String etag = "";
    public String cookie = "";
    public String userAgent = "";
    /** Sent as the Download-Type request header when not empty. */
    public String downloadType = "";
    public int retryCount;
    /** Mime type of the file being fetched, e.g. "music/mp3". */
    public String mimeType = "";
}
