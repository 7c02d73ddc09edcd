/*
 * Gson binds the sug_word and group_id keys; keys missing from the JSON leave the empty defaults.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class SearchSuggestion {
    @SerializedName("sug_word")
    public String sugWord = "";
    @SerializedName("group_id")
    public String groupId = "";
}
