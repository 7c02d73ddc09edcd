package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMixFeedList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the videos of one user from search.
 */
public final class UserVideoSearchFetcher extends BaseFeedFetcher {

    public final String userId;
    public final String searchSource;

    public UserVideoSearchFetcher(String feedKey, String pageType, int sourceId,
                                   String userId, String locationTag,
                                   boolean isRefresh, String searchSource) {
        super(feedKey, pageType, sourceId, locationTag, isRefresh);
        this.userId       = userId;
        this.searchSource = searchSource;
    }

    // -------------------------------------------------------------------------
    // Core API call
    // -------------------------------------------------------------------------

    private TaskExecutor<SearchMixFeedList> isProfilePage() {
        SearchMixFeedList lastResult = (SearchMixFeedList) data;
        // Cursor is 0 until a response exists.
        long cursor = (lastResult != null) ? lastResult.getCursor() : 0;

        if (feedApi != null) {

            // Peek ahead at the last aweme currently loaded to get its createTime,
            // which serves as the pagination anchor for this API
            SearchMixFeedList currentResult = (SearchMixFeedList) data;
            // The anchor stays 0 when there is no response, no aweme list, or no last aweme.
            long lastVideoCreateTime = 0;

            if (currentResult != null) {
                List<Aweme> awemes = SearchMixAwemeExtractor.extractAwemes(currentResult);
                if (awemes != null) {
                    Aweme lastAweme = CollectionReadUtils.lastItem(awemes);
                    if (lastAweme != null) {
                        lastVideoCreateTime = lastAweme.createTime;
                    }
                }
            }

            // Asks for 10 videos per page.
            return feedApi.searchUserVideoList(
                    userId, 10, searchSource,
                    cursor, lastVideoCreateTime, 4);
        }

        return null;
    }

    // -------------------------------------------------------------------------
    // BaseFeedFetcher overrides
    // -------------------------------------------------------------------------

    @Override
    public final TaskExecutor<SearchMixFeedList> createRefreshTask() {
        return isProfilePage();
    }

    @Override
    public final TaskExecutor<SearchMixFeedList> createLoadMoreTask() {
        return isProfilePage();
    }

    /**
     * User video search wraps awemes inside userList → awemes.
     * Only the first card and first FeedCard are inspected.
     */
    @Override
    public final List extractItems(PagedResponse response) {
        SearchMixFeedList mixResponse = (SearchMixFeedList) response;
        List result = new ArrayList();

        if (mixResponse == null) {
            return result;
        }

        // This only checks that awemes can be extracted. The items themselves are read from the
        // first card's first userList entry. The response must have a first card, and its userList
        // a first entry with non-null awemes, or get(0) or the loop throws.
        List<Aweme> awemes = SearchMixAwemeExtractor.extractAwemes(mixResponse);
        if (awemes == null) {
            return result;
        }

        List<Aweme> cardAwemes = mixResponse.getItems().get(0).userList.get(0).awemes;
        for (Aweme a : cardAwemes) {
            // Null awemes are skipped.
            if (a != null) {
                result.add(a);
            }
        }

        return result;
    }

    /**
     * Locates the aweme inside the nested userList → awemes structure,
     * removes it, then notifies any attached RemovableFeedListener
     * if it was not at position 0.
     */
    @Override
    public final void onAwemeLoaded(Aweme aweme) {
        // Requires data to be set; the cast result is dereferenced directly.
        RecordFeedResponse firstCard =
                CollectionReadUtils.firstItem(((SearchMixFeedList) data).getItems());

        if (firstCard == null || firstCard.userList == null) {
            return;
        }

        FeedCard firstUser = CollectionReadUtils.firstItem(firstCard.userList);
        if (firstUser == null || firstUser.awemes == null) {
            return;
        }

        Aweme foundAweme = null;
        for (Aweme a : firstUser.awemes) {
            // Assumes the awemes list holds no null entries, since a.aid is read directly.
            if (TextUtils.equals(a.aid, aweme.aid)) {
                foundAweme = a;
                break;
            }
        }

        if (foundAweme == null) {
            return;
        }

        // Get index before remove
        RecordFeedResponse indexCard =
                CollectionReadUtils.firstItem(((SearchMixFeedList) data).getItems());
        // Stays -1 if the first card or its first user has gone missing, which suppresses the
        // notification below.
        int index = -1;
        if (indexCard != null && indexCard.userList != null) {
            FeedCard indexUser = CollectionReadUtils.firstItem(indexCard.userList);
            if (indexUser != null && indexUser.awemes != null) {
                index = indexUser.awemes.indexOf(foundAweme);
            }
        }

        // Remove
        RecordFeedResponse removeCard =
                CollectionReadUtils.firstItem(((SearchMixFeedList) data).getItems());
        if (removeCard != null && removeCard.userList != null) {
            FeedCard removeUser = CollectionReadUtils.firstItem(removeCard.userList);
            if (removeUser != null && removeUser.awemes != null) {
                removeUser.awemes.remove(foundAweme);
            }
        }

        // An aweme at position 0 is removed without notifying any listener.
        if (index > 0) {
            for (Object cb : listeners) {
                if (cb != null && cb instanceof RemovableFeedListener) {
                    RemovableFeedListener removable = (RemovableFeedListener) cb;
                    if (removable != null) {
                        removable.onItemRemoved(aweme, index);
                    }
                }
            }
        }
    }

    /**
     * Extracts the aweme lists of the incoming and the existing response,
     * then appends the new awemes to the existing list.
     */
    @Override
    public final void appendItems(PagedResponse response) {
        // Nothing is appended when either extracted list is null.
        List<Aweme> newAwemes = SearchMixAwemeExtractor.extractAwemes((SearchMixFeedList) response);
        if (newAwemes != null) {
            List<Aweme> existing = SearchMixAwemeExtractor.extractAwemes((SearchMixFeedList) data);
            if (existing != null) {
                existing.addAll(newAwemes);
            }
        }
    }

    /**
     * Returns the plain list of RecordFeedResponse items from data.
     */
    @Override
    public final List<RecordFeedResponse> getItems() {
        // Returns the cards themselves, not the awemes nested inside their userList.
        SearchMixFeedList response = (SearchMixFeedList) data;
        if (response != null) {
            return response.getItems();
        }
        return null;
    }
}
