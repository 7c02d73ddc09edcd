/*
 * Receives ad load results: per-request success or failure with scene id and load time, scene
 * state changes, loaded awemes and ids, and preload completion with string-long pairs.
 */
package app.feed;

import android.util.Pair;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AdLoadCallback {
    void onLoadFailure(long requestId, String sceneId, long loadTimeMs, Throwable exception);

    void onLoadSuccess(long requestId, String sceneId, long loadTimeMs);

    void onStateChanged(String sceneId, boolean state);

    void onAdsLoaded(List<? extends Aweme> list);

    void onPreloadComplete(List<? extends Pair<String, Long>> list, boolean complete);

    void onIdsLoaded(List<String> list);
}
