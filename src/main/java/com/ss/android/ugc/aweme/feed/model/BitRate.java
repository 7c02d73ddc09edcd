package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * One encoding of a video the player may pick: its gear (quality step) name, quality type, bit
 * rate in bits per second, whether it is H.265 (bytevc1, 1) and where to play it from.
 */
public class BitRate implements Serializable {
    @SerializedName("gear_name")
    public String gearName;
    @SerializedName("quality_type")
    public int qualityType;
    @SerializedName("bit_rate")
    public int bitRate;
    @SerializedName("is_bytevc1")
    public int isBytevc1;
    @SerializedName("play_addr")
    public UrlModel playAddr;

    /** The cache key of this bit rate's play address, or null without one. */
    public String getUrlKey() {
        return playAddr != null ? playAddr.urlKey : null;
    }
}
