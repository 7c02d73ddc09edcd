package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMixFeedList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the mixed search feed and can insert a synthetic rs card.
 */
public final class SearchMixFetcher extends BaseFeedFetcher {

    public final String keyword;
    public final String sessionId;
    public final String backtrace;
    public final String requestId;
    public final String sugKeyword;
    public final int    pageSource;

    public final Integer filterA;
    public final Integer filterB;
    public final Integer filterC;
    public final Integer filterD;
    public final Integer filterE;
    public final Integer filterF;

    /** Index of the card at which rs cards may be inserted, -1 if not found yet. */
    public int insertIndex;

    /**
     * The card last passed to buildRsCardAweme. While it is set, extractItems builds no further rs
     * card.
     */
    public RecordFeedResponse rsCard;

    public SearchMixFetcher(String secUid, String pageType, int sourceId,
                             String location, int pageSource,
                             String keyword, String requestId,
                             String backtrace, String sessionId, String sugKeyword,
                             Integer filterA, Integer filterB, Integer filterC,
                             Integer filterD, Integer filterE, Integer filterF,
                             boolean isRefresh) {
        super(secUid, pageType, sourceId, location, isRefresh);
        this.pageSource = pageSource;
        this.keyword    = keyword;
        this.requestId = requestId;
        this.backtrace = backtrace;
        this.sessionId = sessionId;
        this.sugKeyword = sugKeyword;
        this.filterA = filterA;
        this.filterB = filterB;
        this.filterC = filterC;
        this.filterD = filterD;
        this.filterE = filterE;
        this.filterF = filterF;
        // -1 means no type-1 card has reached initialPosition yet. While it stays -1, listType 1
        // inserts no rs card.
        this.insertIndex = -1;
    }

    // -------------------------------------------------------------------------
    // Core API call
    // -------------------------------------------------------------------------

    private TaskExecutor<SearchMixFeedList> isProfilePage() {
        SearchMixFeedList lastResult = (SearchMixFeedList) data;
        // Cursor is 0 until a response exists.
        long cursor = (lastResult != null) ? lastResult.getCursor() : 0;

        // Prefer the given backtrace, else the one from the last response
        String backtraceToUse;
        // A null or empty backtrace defers to the last response's backtrace. With no response
        // either, null is sent.
        if (backtrace == null || backtrace.length() == 0) {
            backtraceToUse = (lastResult != null) ? lastResult.getBacktrace() : null;
        } else {
            backtraceToUse = backtrace;
        }

        // A request is made only when pageType equals "search_single", has this hash code, and
        // feedApi is set. Otherwise the method returns null.
        if (pageType.hashCode() == 1458040511
                && pageType.equals("search_single")
                && feedApi != null) {
            // The filters go out in the order A, D, B, C, F, E, not their declaration order. Keep
            // this order when editing the call.
            return feedApi.searchMTMixFeedList(
                    keyword, cursor, 10,
                    requestId, sessionId, sugKeyword, pageSource,
                    sourceApi, filterA, filterD, filterB, filterC,
                    filterF, filterE, backtraceToUse);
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
     * Finds the matching card in data, removes it from the item list,
     * then notifies any attached RemovableFeedListener — but only if the card
     * was not at position 0.
     */
    @Override
    public final void onAwemeLoaded(Aweme aweme) {
        // Requires data to be set; the cast result is dereferenced directly.
        List<RecordFeedResponse> items =
                ((SearchMixFeedList) data).getItems();

        if (items == null) {
            return;
        }

        RecordFeedResponse foundCard = null;
        for (RecordFeedResponse r : items) {
            // A card without awemeInfo gives a null aid. TextUtils.equals treats two nulls as
            // equal, so such a card matches only an aweme whose aid is null.
            String aid = (r.awemeInfo != null) ? r.awemeInfo.aid : null;
            if (TextUtils.equals(aid, aweme.aid)) {
                foundCard = r;
                break;
            }
        }

        if (foundCard != null) {
            // The index is read before removal, because removing the card shifts every later
            // position.
            int indexOf = getItems().indexOf(foundCard);
            getItems().remove(foundCard);
            // A card at position 0 is removed without notifying any listener.
            if (indexOf > 0) {
                for (Object cb : listeners) {
                    if (cb != null && cb instanceof RemovableFeedListener) {
                        RemovableFeedListener removable = (RemovableFeedListener) cb;
                        if (removable != null) {
                            // Listeners receive the aweme passed in, together with the card's
                            // former index.
                            removable.onItemRemoved(aweme, indexOf);
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens SearchMixFeedList into a plain List<Aweme>.
     * Handles the special case of "rs cards" (type == 6) which embed
     * recommendation content rather than a normal aweme card.
     *
     * In experiment modes 1 and 4+, one synthetic rs card is added in place:
     *   - listType 1: only once the card index has reached insertIndex
     *   - listType 4: at the first type-6 card
     */
    @Override
    public final List extractItems(PagedResponse response) {
        SearchMixFeedList mixResponse = (SearchMixFeedList) response;
        List result = new ArrayList();

        if (mixResponse == null) {
            return result;
        }

        List<RecordFeedResponse> items = mixResponse.getItems();
        if (items == null) {
            return result;
        }

        // Null cards are dropped here. An empty filtered list gives an empty result.
        List<RecordFeedResponse> filtered = CollectionReadUtils.filterNotNull(items);
        if (filtered == null) {
            return result;
        }

        // Rs cards are only built in experiment modes 1 and 4+
        int listType = RsCardExperiment.getMode();
        boolean rsCardEnabled = listType == 1
                || listType >= 4;

        if (rsCardEnabled) {
            // Indexed path: iterate manually so we can track the insert position
            int appendPosition = 0;
            // counter starts at -1, so the first type-1 card counts as 0. For example, with card
            // types [1, 6, 1, 1] and initialPosition 2, the card at index 3 sets insertIndex to 3.
            int counter = -1;

            for (RecordFeedResponse card : filtered) {
                // currentIndex counts positions in filtered, not in result. Result skips cards
                // without awemeInfo and may gain an rs card.
                int currentIndex = appendPosition++;
                // Guards against the int counter wrapping past Integer.MAX_VALUE into negative
                // values.
                if (currentIndex < 0) {
                    MutableListUtils.throwIndexOverflow();
                }
                if (card == null) {
                    continue;
                }

                // Count type-1 cards — when counter matches initialPosition, record the index
                if (card.type == 1) {
                    counter++;
                    // The starting position is the third constructor value, which BaseFeedFetcher
                    // keeps as userRole (every route passes the page's "position" argument there).
                    if (counter == getUserRole()) {
                        // insertIndex is a field, so it keeps its value across pages. Cards on a
                        // later page compare their own positions against it.
                        insertIndex = currentIndex;
                    }
                }

                if (card.awemeInfo != null) {
                    result.add(card.awemeInfo);
                }

                // Only process type-6 (rs card) if none has been built yet
                if (card.type != 6 || !rsCardEnabled
                        || card.awemeInfo != null || rsCard != null) {
                    continue;
                }

                // listType values other than 1 and 4 add no rs card, even when one qualifies.
                if (listType == 1) {
                    // Only at or after the tracked insert index
                    if (insertIndex != -1 && currentIndex >= insertIndex) {
                        Aweme rsAweme = buildRsCardAweme(card, mixResponse);
                        if (rsAweme != null) {
                            result.add(rsAweme);
                        }
                    }
                } else if (listType == 4) {
                    // At the current position
                    Aweme rsAweme = buildRsCardAweme(card, mixResponse);
                    if (rsAweme != null) {
                        result.add(rsAweme);
                    }
                }
            }

        } else {
            // Simple path: no rs card support, just unwrap awemeInfo from every card
            for (RecordFeedResponse card : filtered) {
                if (card != null && card.awemeInfo != null) {
                    result.add(card.awemeInfo);
                }
            }
        }

        return result;
    }

    /**
     * Returns plain items from data, or null if no response yet.
     */
    @Override
    public final List<RecordFeedResponse> getItems() {
        SearchMixFeedList response = (SearchMixFeedList) data;
        if (response != null) {
            return response.getItems();
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    /**
     * Builds a synthetic ("fake") Aweme from a type-6 rs card.
     *
     * Creates a minimal Aweme with:
     *  - a logPb whose imprId comes from mixResponse
     *  - a fake aid prefixed with "rs_card_fake_aid_"
     *  - awemeType 9995
     *  - the raw rs card stored in inflowRsData
     *  - a background video cover constructed from SearchInflowConfigHolder config
     */
    private Aweme buildRsCardAweme(RecordFeedResponse rsCard,
                                    SearchMixFeedList mixResponse) {
        // Recording the card here is what stops extractItems from building a second rs card.
        this.rsCard = rsCard;
        Aweme aweme = new Aweme();

        // Impression id from the response, empty if missing
        Aweme.ImprWrapper logPb = new Aweme.ImprWrapper();
        // An empty impression id is used when the response, its logPb or its imprId is missing.
        String imprId = "";
        if (mixResponse != null && mixResponse.logPb != null
                && mixResponse.logPb.imprId != null) {
            imprId = mixResponse.logPb.imprId;
        }
        logPb.imprId = imprId;
        aweme.logPb = logPb;

        // For example, docId 42 gives the aid "rs_card_fake_aid_42".
        aweme.aid = "rs_card_fake_aid_" + rsCard.docId;
        aweme.awemeType = 9995;
        aweme.inflowRsData = rsCard;

        // Background cover video from config
        SearchInflowRsSettingsConfig rsConfig =
                (SearchInflowRsSettingsConfig) SearchInflowConfigHolder.flag.getValue();
        // Assumes the settings value is non-null; innerFeed and its cover may be absent.
        InnerFeedRsConfig innerFeed = rsConfig.innerFeed;
        if (innerFeed != null && innerFeed.bgdVideoCover != null) {
            BackgroundVideoCover cover = innerFeed.bgdVideoCover;

            // The video is sized 720 by 1280. Without a cover urlList it has no cover or play
            // address, but it is still attached.
            Video video = new Video();
            video.ratio  = "720p";
            video.height = 1280;
            video.width  = 720;

            if (cover.urlList != null) {
                UrlModel coverModel = new UrlModel();
                List<String> urls = new ArrayList<>();
                // The URLs are copied so that the Aweme does not share the config's list.
                urls.addAll(cover.urlList);
                coverModel.urlList = urls;
                coverModel.uri    = cover.uri;
                coverModel.height = 1280;
                // Cover width falls back to 720 when the config gives none. Height is fixed at
                // 1280.
                coverModel.width  = (cover.width != null) ? cover.width : 720;

                video.cover       = coverModel;
                video.originCover = coverModel;

                // The play and download addresses share one VideoUrlModel built from the cover
                // URLs.
                VideoUrlModel videoUrl = new VideoUrlModel();
                List<String> videoUrls = new ArrayList<>();
                videoUrls.addAll(cover.urlList);
                videoUrl.urlList = videoUrls;
                videoUrl.uri     = cover.uri;
                videoUrl.height  = 1280;
                videoUrl.width   = 720;

                video.playAddr    = videoUrl;
                video.downloadAddr = videoUrl;
            }

            aweme.video = video;
        }

        return aweme;
    }
}
