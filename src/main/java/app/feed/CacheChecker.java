package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

/** Answers whether a video is already cached well enough to count as preloaded. */
public class CacheChecker {
    /**
     * Whether at least minSize bytes of the video behind urlModel are cached, as the preload
     * manager reports them. Only a VideoModel names a cached video; anything else is not cached.
     */
    public boolean check(Object urlModel, long minSize) {
        if (!(urlModel instanceof VideoModel)) {
            return false;
        }
        String key = ((VideoModel) urlModel).key;
        return key != null && VideoPreloadManagerFactory.create().hasEnough(key, minSize);
    }

    /** Where play urls are fetched: the url provider of the app's preload config. */
    public PlayUrlProvider getFetcher() {
        return PreloadConfigProvider.getConfig().getPlayUrlProvider();
    }

    /**
     * The play url result of a video, fetched the way ModelLoader.get does it, with no cache or
     * preload flag set. Nothing reads the extra argument.
     */
    public Object fetch(VideoModel model, Object extra) {
        PlayUrlRequest request = new PlayUrlRequest();
        request.key = model;
        return getFetcher().request(request);
    }
}
