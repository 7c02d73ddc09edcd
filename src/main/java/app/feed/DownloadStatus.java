package app.feed;

/** The download state shown to pages: the id of the aweme being downloaded, or null when none is. */
public final class DownloadStatus {
    public final String id;

    public DownloadStatus(String id) {
        this.id = id;
    }
}
