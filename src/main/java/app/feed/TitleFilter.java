/*
 * Passes an item only when its videoFileId is non-empty, videoStatus is 1 and VideoDownloadWaiter
 * reports that file as downloaded.
 */
package app.feed;

public final class TitleFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        String id = offlineAwemeItem.videoFileId;
        return id != null && id.length() != 0 && offlineAwemeItem.videoStatus == 1 && VideoDownloadWaiter.isVideoDownloaded(offlineAwemeItem.videoFileId);
    }
}
