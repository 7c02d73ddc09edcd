package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A hashtag challenge: its id and name. */
public class Challenge implements Serializable {
    @SerializedName("cid")
    public String cid;

    @SerializedName("cha_name")
    public String challengeName;
}
