/*
 * Declares a feed view that refreshes, shows awemes keyed by string, switches its loading state
 * and reports whether it is empty.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface FeedListView extends BaseApi {
    void refresh();

    void showAwemes(Map<String, ? extends Aweme> map, String str);

    void setLoading(boolean loading);

    boolean isEmpty();
}
