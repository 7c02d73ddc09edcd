package feed;

import app.feed.VideoModel;

/** Whether a video address may be handed to the preloader. */
public final class PreloadValidator {
    private PreloadValidator() {
    }

    /**
     * A model qualifies when it is present, has not opted out of preloading and carries at least
     * one url to fetch from.
     */
    public static boolean isPreloadable(VideoModel model) {
        return model != null && model.isPreloadEnabled()
                && model.urlList != null && !model.urlList.isEmpty();
    }
}
