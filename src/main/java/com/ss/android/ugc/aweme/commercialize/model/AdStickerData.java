package com.ss.android.ugc.aweme.commercialize.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The sticker an ad shows over its video, and after how many seconds of play it appears. */
public class AdStickerData implements Serializable {
    @SerializedName("show_seconds")
    public float showSeconds;
}
