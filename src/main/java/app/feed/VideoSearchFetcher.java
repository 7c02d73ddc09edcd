/*
 * Builds video-search requests that resume from the cursor of the SearchMix response held in data,
 * and reads or edits the awemes of that same response. Refresh and load-more both call
 * isProfilePage(), so the cursor stored in data alone decides which page is requested.
 * extractItems unwraps a response's aweme list. onAwemeLoaded finds an aweme by aid, drops it from
 * data and reports its former index to removal listeners.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMix;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the video search results.
 */
public final class VideoSearchFetcher extends BaseFeedFetcher {

    public final String keyword;
    public final String searchSource;
    public final String searchId;
    public final String extraParams;
    public final int    sortType;

    public final Integer filterA;
    public final Integer filterB;
    public final Integer filterC;
    public final Integer filterD;
    public final Integer filterE;
    public final Integer filterF;

    public VideoSearchFetcher(String pageId, String pageType, int sourceId,
                               String location, int sortType,
                               String keyword, String searchSource,
                               String searchId, String extraParams,
                               Integer filterA, Integer filterB, Integer filterC,
                               Integer filterD, Integer filterE, Integer filterF,
                               boolean isRefresh) {
        super(pageId, pageType, sourceId, location, isRefresh);
        this.sortType     = sortType;
        this.keyword      = keyword;
        this.searchSource = searchSource;
        this.searchId     = searchId;
        this.extraParams  = extraParams;
        this.filterA      = filterA;
        this.filterB      = filterB;
        this.filterC      = filterC;
        this.filterD      = filterD;
        this.filterE      = filterE;
        this.filterF      = filterF;
    }

    // -------------------------------------------------------------------------
    // Core API call
    // -------------------------------------------------------------------------

    private TaskExecutor<SearchMix> isProfilePage() {
        SearchMix lastResult = (SearchMix) data;
        // With no response yet, data is null and the cursor is 0, so the first request asks for
        // the first page. Later calls continue from the cursor the last response reported.
        long cursor = (lastResult != null) ? lastResult.getCursor() : 0;

        // Without a feed API no task is built, and the caller receives null.
        if (feedApi != null) {
            // Each page asks for 10 results under the fixed "video_search" label. The filters go
            // in the order A, D, B, C, F, E, not in field order, so keep that order if the
            // arguments are edited.
            return feedApi.searchVideoList(
                    keyword, cursor, 10, "video_search",
                    searchSource, searchId,
                    extraParams, sortType, sourceApi,
                    filterA, filterD, filterB, filterC,
                    filterF, filterE);
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // BaseFeedFetcher overrides
    // -------------------------------------------------------------------------

    @Override
    public final TaskExecutor<SearchMix> createRefreshTask() {
        // This reads the cursor from data just as load-more does, so it starts at 0 only while
        // data is null.
        return isProfilePage();
    }

    @Override
    public final TaskExecutor<SearchMix> createLoadMoreTask() {
        return isProfilePage();
    }

    /**
     * SearchMix already exposes getAwemeList() directly,
     * so no flattening is needed here.
     */
    @Override
    public final List extractItems(PagedResponse response) {
        List awemeList = null;
        SearchMix mixResponse = (SearchMix) response;
        if (mixResponse != null) {
            awemeList = mixResponse.getAwemeList();
        }
        // A null response or a null list both give a new empty list, so callers never get null.
        return (awemeList != null) ? awemeList : new ArrayList();
    }

    /**
     * Finds the matching aweme in data, removes it, then
     * notifies any attached RemovableFeedListener — but only if
     * the aweme was not at position 0.
     */
    @Override
    public final void onAwemeLoaded(Aweme aweme) {
        // Requires data to be set; the cast result is dereferenced directly.
        List<Aweme> items = ((SearchMix) data).getItems();
        if (items == null) {
            return;
        }

        Aweme foundAweme = null;
        for (Aweme a : items) {
            // TextUtils.equals counts two null aids as equal, and the first match in list order
            // wins.
            if (TextUtils.equals(a.aid, aweme.aid)) {
                foundAweme = a;
                break;
            }
        }

        if (foundAweme != null) {
            // The index must be read before the remove, since afterwards the aweme is no longer in
            // the list. For example, an aweme found at index 3 is reported as 3, while one at
            // index 0 reports nothing.
            int indexOf = getItems().indexOf(foundAweme);
            getItems().remove(foundAweme);
            if (indexOf > 0) {
                for (Object cb : listeners) {
                    if (cb != null && cb instanceof RemovableFeedListener) {
                        RemovableFeedListener removable = (RemovableFeedListener) cb;
                        if (removable != null) {
                            // The instance taken from the list is reported, not the argument,
                            // though both carry the same aid.
                            removable.onItemRemoved(foundAweme, indexOf);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the plain aweme items from data, or null if no response yet.
     */
    @Override
    public final List<Aweme> getItems() {
        SearchMix response = (SearchMix) data;
        if (response != null) {
            return response.getItems();
        }
        return null;
    }
}
