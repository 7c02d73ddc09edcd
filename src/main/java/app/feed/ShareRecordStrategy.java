package app.feed;

/**
 * The runtime records of type "share" (sharing videos), and the video downloads' records
 * (download_start, download_success, download_error, download_cancel) that the download
 * processors make: saving a video is one of the share panel's channels.
 */
public final class ShareRecordStrategy extends RecordListStrategy {
    public ShareRecordStrategy() {
        super("share");
    }

    @Override
    public boolean accepts(String type) {
        return super.accepts(type) || "download_start".equals(type) || "download_success".equals(type)
                || "download_error".equals(type) || "download_cancel".equals(type);
    }
}
