/*
 * Passes an item only when a video cover for its awemeId is already in the offline cover cache, at
 * priority 10.
 */
package app.feed;

public final class VideoCoverFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 10;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        return OfflineCoverCache.isCoverCached(ImageCacheType.VIDEO_COVER, offlineAwemeItem.awemeId);
    }
}
