package com.ss.android.ugc.aweme.repost.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Who reposted an item: the first reposters, the total count and the item they belong to. */
public class AwemeRepostData implements Serializable {
    @SerializedName("all_repost_struct_data_list")
    public List<EachRepostStruct> allRepostStructDataList;

    @SerializedName("total")
    public long total;

    @SerializedName("item_id")
    public String itemId;

    /** Where the data came from; 6 for a repost the user just made, inserted on the client. */
    @SerializedName("repost_type")
    public int repostType;

    public AwemeRepostData() {
    }

    public AwemeRepostData(List<EachRepostStruct> allRepostStructDataList, long total, String itemId, int repostType) {
        this.allRepostStructDataList = allRepostStructDataList;
        this.total = total;
        this.itemId = itemId;
        this.repostType = repostType;
    }
}
