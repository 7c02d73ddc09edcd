/*
 * Gson holder for a list of item ids; updateTime is unannotated, so Gson maps it by its own name.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FatalItemsInfo {

    @SerializedName("fatal_item_ids")
    public List<String> fatalItemIds;

    public long updateTime;
}
