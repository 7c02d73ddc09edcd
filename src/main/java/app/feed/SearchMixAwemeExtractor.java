/*
 * Extracts the awemes of the first card of the first item's userList in a search mix feed. Each
 * step that yields null makes the method return null.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMixFeedList;

import java.util.List;

public final class SearchMixAwemeExtractor {
    public static final List<Aweme> extractAwemes(SearchMixFeedList feed) {
        RecordFeedResponse response = CollectionReadUtils.firstOrNull(feed.getItems());
        if (response == null) {
            return null;
        }
        List<FeedCard> cards = response.userList;
        if (cards == null) {
            return null;
        }
        FeedCard card = CollectionReadUtils.firstOrNull(cards);
        if (card == null) {
            return null;
        }
        return card.awemes;
    }
}
