package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Local files of videos the user published, by video id: the paths known in this process, and
 * the ones kept in preferences across launches. PublishCacheHook plays from them.
 */
public final class PublishCacheStore {
    public static final Map<String, String> pathCache = Collections.synchronizedMap(new HashMap<>());

    public static final SharedPreferences prefs =
            AppEnvironmentHolder.application.getSharedPreferences("publish_video_cache", Context.MODE_PRIVATE);

    private PublishCacheStore() {
    }
}
