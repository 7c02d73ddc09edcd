/*
 * Receives loaded Aweme items keyed by string together with event data, and receives loading-state
 * changes.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface FeedDataListener {
    void onDataLoaded(Map<String, ? extends Aweme> dataMap, String eventData);

    void onStateChanged(boolean loading);
}
