/*
 * Controls an ad feed list: empty and loading flags, paging through loadNext and hasMore, refresh,
 * clear, release, single-aweme updates and coded events.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdFeedController {
    boolean isEmpty();

    void setEmpty(boolean empty);

    void setLoading(boolean loading);

    void loadNext();

    void release();

    void clear();

    void refresh();

    void updateAweme(Aweme aweme);

    void onEvent(AdEventCodeHolder event);

    boolean hasMore();
}
