package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An interactive sticker on a post. A sticker of type 4 carries its sticker models, with their
 * time ranges, as a JSON list in trackList.
 */
public class InteractStickerStruct implements Serializable {
    @SerializedName("type")
    public int type;
    @SerializedName("track_list")
    public String trackList;
}
