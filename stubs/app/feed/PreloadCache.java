package app.feed;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Collections;
import java.util.Map;

/**
 * Plain stand-in for the container engine's view preloader: the engine that would load pages
 * ahead of time is not part of this project, so no view is ever preloaded and every lookup finds
 * nothing; SparkFragment then builds its view itself.
 */
public final class PreloadCache {
    private PreloadCache() {
    }

    /** The view preloaded for the url; none is preloaded here. */
    public static Object get(Context context, String contextId, String url, SparkContext sparkContext) {
        return null;
    }

    /** The preload entries by schema key (PreloadKeys.keyOf); none are registered here. */
    public static Map<String, ViewPreloadEntry> entries() {
        return Collections.emptyMap();
    }

    /** How the url was preloaded; nothing is preloaded here. */
    public static ViewPreloadEntry getEntry(String url) {
        return null;
    }
}
