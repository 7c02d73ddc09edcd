/*
 * Feed filter of type 4: an item still downloading passes only if its video file exists, and any
 * other item only if it is flagged with video and its feed cache file exists.
 */
package app.feed;

public final class DownloadingStateRule implements FeedFilter {
    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        String source = videoCacheItem.source;
        if (source != null && source.equals("mdl_downloading")) {
            return FeedCacheUtils.fileExists(videoCacheItem.videoFilePath);
        }
        boolean hasVideo = videoCacheItem.hasVideo;
        String feedCacheFilePath = FeedCacheUtils.getFeedCacheFilePath(videoCacheItem.id);
        return hasVideo && FeedCacheUtils.fileExists(feedCacheFilePath);
    }
}
