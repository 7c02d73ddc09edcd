package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A label shown on an item's cover; its type picks the label's look. */
public class AwemeLabelModel implements Serializable {
    @SerializedName("label_type")
    public int labelType;
}
