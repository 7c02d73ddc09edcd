package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What one share or download channel allows for an item: code 0 allows it; mute strips the sound;
 * transcode says which address a download uses (1 the play address, 2 and 3 the download address).
 */
public class ACLCommonShare implements Serializable {
    @SerializedName("code")
    public int code;

    @SerializedName("show_type")
    public int showType;

    @SerializedName("transcode")
    public int transcode;

    @SerializedName("mute")
    public boolean mute;

    @SerializedName("platform_id")
    public String platformId;

    /** Shown as a toast before the download starts, when not empty. */
    @SerializedName("toast_msg")
    public String toastMsg;
}
