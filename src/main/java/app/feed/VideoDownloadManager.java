package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * State of the video download used when the secondary feature flag is on (VideoDownloader
 * otherwise): the busy flag, the video being saved and the one waiting for the share panel.
 */
public final class VideoDownloadManager {

    public static volatile boolean downloading;

    public static volatile Aweme currentAweme;

    public static volatile Aweme pendingAweme;

    private VideoDownloadManager() {
    }

    /** Drops the running download: releases the busy flag and forgets both videos. */
    public static void cancelDownload() {
        downloading = false;
        currentAweme = null;
        pendingAweme = null;
    }
}
