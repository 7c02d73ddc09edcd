/*
 * Declares fresh and cached aweme list lookups, each taking a string and an int, plus a check for
 * more data.
 */
package app.feed;

import java.util.List;

public interface FeedListService extends BatchDetailFetcher {
    List<VideoMessage> getAwemes(String str, int i);

    List<VideoMessage> getCachedAwemes(String str, int i);

    boolean hasMore();
}
