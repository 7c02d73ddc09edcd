/*
 * Mutable pair carrying a FeedItemList together with a list of Aweme items, and the constructor
 * stores both references as given.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.List;

public final class FeedPageResult {
    public FeedItemList feedList;
    public List<Aweme> awemes;

    public FeedPageResult(FeedItemList feedList, List<Aweme> awemes) {
        this.feedList = feedList;
        this.awemes = awemes;
    }
}
