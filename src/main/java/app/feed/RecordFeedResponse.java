/*
 * Response model for a record feed request, filled by Gson from the JSON keys named in each
 * @SerializedName. setRequestId passes the id both to the base response and to the embedded
 * awemeInfo. equals and hashCode use the same nine values, type plus eight object fields, so two
 * responses that differ only in the other fields compare equal and hash alike.
 */
package app.feed;

import com.google.gson.annotations.JsonAdapter;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.feed.model.search.WordStruct;
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory;

import java.util.List;

public class RecordFeedResponse extends BaseResponse implements RequestIdCarrier {

    @SerializedName(value = "type")
    public int type;

    @SerializedName(value = "aweme_info")
    public Aweme awemeInfo;

    @SerializedName(value = "user_list")
    public List<FeedCard> userList;

    @SerializedName(value = "music_list")
    public List<Music> musicList;

    @SerializedName(value = "challenge_list")
    public List<Object> challengeList;

    @SerializedName(value = "has_top_user")
    public int hasTopUser;

    @SerializedName(value = "related_word_list")
    public List<WordStruct> relatedWordList;

    @SerializedName(value = "card_info")
    public SoundListKey cardInfo;

    @SerializedName(value = "feature_account_title")
    public String featureAccountTitle;

    /**
     * Starts true; a view_more value in the payload overwrites it.
     */
    @SerializedName(value = "view_more")
    public boolean viewMore = true;

    @SerializedName(value = "activity_info")
    public FeedActivityRoom activityInfo;

    @JsonAdapter(StringJsonAdapterFactory.class)
    @SerializedName(value = "ad_data")
    public AdData adData;

    @SerializedName(value = "words_query_record")
    public WordsQueryRecord wordsQueryRecord;

    @SerializedName(value = "doc_type")
    public int docType;

    @SerializedName(value = "doc_id")
    public long docId;

    @SerializedName(value = "provider_doc_id_str")
    public String providerDocIdStr;

    @SerializedName(value = "feedback_type")
    public String feedbackType;

    @Override
    public void setRequestId(String str) {
        super.setRequestId(str);
        Aweme aweme = this.awemeInfo;
        // With a null awemeInfo only the base response keeps the id.
        if (aweme != null) {
            aweme.setRequestId(str);
        }
    }

    /**
     * Compares type and eight reference fields. The same instance always matches; a
     * non-RecordFeedResponse argument, including null, never does.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RecordFeedResponse)) {
                return false;
            }
            RecordFeedResponse other = (RecordFeedResponse) obj;

            // The primitive type is checked first, then each object field in turn; the first
            // difference returns false.
            if (type != other.type) {
                return false;
            }

            // NullSafeEqualsUtils.equal is used for each field so that null fields can be compared.
            if (!NullSafeEqualsUtils.equal(awemeInfo, other.awemeInfo)) return false;
            if (!NullSafeEqualsUtils.equal(userList, other.userList)) return false;
            if (!NullSafeEqualsUtils.equal(musicList, other.musicList)) return false;
            if (!NullSafeEqualsUtils.equal(challengeList, other.challengeList)) return false;
            if (!NullSafeEqualsUtils.equal(relatedWordList, other.relatedWordList)) return false;
            if (!NullSafeEqualsUtils.equal(featureAccountTitle, other.featureAccountTitle)) return false;
            if (!NullSafeEqualsUtils.equal(adData, other.adData)) return false;
            if (!NullSafeEqualsUtils.equal(cardInfo, other.cardInfo)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same nine values as equals with the usual multiplier 31, counting null as
        // 0. The field order differs from equals, which does not affect consistency. With every
        // object field null, the result is type times 31 to the eighth power, wrapped to int.
        int result = type;
        result = (31 * result) + (awemeInfo != null ? awemeInfo.hashCode() : 0);
        result = (31 * result) + (userList != null ? userList.hashCode() : 0);
        result = (31 * result) + (musicList != null ? musicList.hashCode() : 0);
        result = (31 * result) + (challengeList != null ? challengeList.hashCode() : 0);
        result = (31 * result) + (relatedWordList != null ? relatedWordList.hashCode() : 0);
        result = (31 * result) + (adData != null ? adData.hashCode() : 0);
        result = (31 * result) + (featureAccountTitle != null ? featureAccountTitle.hashCode() : 0);
        result = (31 * result) + (cardInfo != null ? cardInfo.hashCode() : 0);
        return result;
    }
}
