package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A text label of an item. */
public class AwemeTextLabelModel implements Serializable {
    @SerializedName("label_type")
    public int labelType;

    @SerializedName("text")
    public String text;
}
