package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.WordStruct;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RelatedSearchParams {

    /**
     * Build the map of related search parameters from an Aweme and search position.
     *
     * @param aweme the feed item
     * @param searchPosition the search position string
     * @param lastFeedGroupId the impression id; the item's request id is used when empty
     * @return Map containing all search params
     */
    public static Map<String, String> build(
            Aweme aweme,
            String searchPosition,
            String lastFeedGroupId) {

        // The returned map keeps the keys in the order they are put below.
        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        WordStruct wordStruct = AwemeChecks.getRelatedWord(aweme);

        result.put("search_position", searchPosition);
        result.put("words_source", "related_search_anchor_v2");

        // A missing word struct or word yields "", so words_content and group_id are always
        // present.
        String wordText = "";
        if (wordStruct != null && wordStruct.word != null) {
            wordText = wordStruct.word;
        }
        result.put("words_content", wordText);

        String wordId = "";
        if (wordStruct != null && wordStruct.wordId != null) {
            wordId = wordStruct.wordId;
        }
        // group_id holds the related word's id. The video id goes to enter_group_id and
        // last_from_group_id.
        result.put("group_id", wordId);
        result.put("enter_group_id", aweme.aid);
        result.put("last_from_group_id", aweme.aid);
        result.put("last_feed_group_id", SearchSessionTracker.resolveFeedGroupId(aweme.aid));
        result.put("latest_group_id", SearchSessionTracker.getSessionParam("latest_group_id"));
        // A null or empty lastFeedGroupId falls back to aweme.requestId, since TextUtils.isEmpty
        // treats null as empty.
        result.put("impr_id", TextUtils.isEmpty(lastFeedGroupId)
                ? aweme.requestId : lastFeedGroupId);

        return result;
    }
}
