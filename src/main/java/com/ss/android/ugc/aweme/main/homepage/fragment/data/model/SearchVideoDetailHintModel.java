/*
 * Gson-mapped search hint response for a video detail page, holding a list of suggestion words and
 * a log_pb key-value map. emptyModel is one shared instance whose list and map start null.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import app.feed.ByteTag;
import app.feed.ListHelpers;
import app.feed.SearchSuggestion;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;
import java.util.Map;

public final class SearchVideoDetailHintModel extends BaseResponse {
    public static final ByteTag Companion = new ByteTag((byte) 0);
    public static final SearchVideoDetailHintModel emptyModel = new SearchVideoDetailHintModel();
    @SerializedName("log_pb")
    public Map<String, String> logPB;
    @SerializedName("sug_word_list")
    public List<SearchSuggestion> sugWordList;

    public final SearchSuggestion getFirstSuggestWord() {
        // A null list yields null. Otherwise ListHelpers.getFirst picks the first suggestion from
        // the list.
        if (this.sugWordList != null) {
            return ListHelpers.getFirst(this.sugWordList);
        }
        return null;
    }

    public final Map<String, String> getLogPB() {
        return this.logPB;
    }

    public final List<SearchSuggestion> getSugWordList() {
        return this.sugWordList;
    }

    public final void setLogPB(Map<String, String> map) {
        this.logPB = map;
    }

    public final void setSugWordList(List<SearchSuggestion> list) {
        this.sugWordList = list;
    }
}
